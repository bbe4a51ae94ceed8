// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.interstitial;

import com.elvazo.ltsdk.art.core.utils.AdError;

public interface InterstitialAdLoadListener {
    void onLoadSuccess(Object ad);

    void onLoadFail(AdError error);

    void onRenderSuccess(Object ad);

    void onAdFail(Object ad, AdError error, int eventType);
}
