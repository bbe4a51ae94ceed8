// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

public interface LMBRewardVideoListener {
    void onAdLoaded();

    void onAdLoadFail(AdError error);

    void onAdPlayStart();

    void onAdPlayFailed(AdError error);

    void onAdPlayEnd();

    void onAdReward();

    void onAdClose();

    void onAdClick();

    void onDeeplinkCallback(boolean success);
}
