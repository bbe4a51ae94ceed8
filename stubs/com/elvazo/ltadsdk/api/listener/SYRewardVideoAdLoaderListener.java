// Stand-in for the FangGe ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltadsdk.api.listener;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd;

public interface SYRewardVideoAdLoaderListener {
    void onRewardLoadSuccess(SYRewardVideoAd ad);

    void onRewardLoadFail(AdError error);
}
