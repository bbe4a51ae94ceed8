// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.banner;

import com.elvazo.ltsdk.art.core.utils.AdError;

public interface BannerAdLoadListener {
    void onLoadSuccess(Object ad);

    void onLoadFail(AdError error);

    void onRenderSuccess(Object ad);

    void onAdFail(Object ad, AdError error, int eventType);
}
