// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

public interface RewardAdListener {
    void onRewardAdLoadSuccess();

    void onRewardAdLoadError(AdError error);

    void onRewardAdShow();

    void onRewardAdShowError(AdError error);

    void onRewardAdClick();

    void onRewardAdPlayEnd();

    void onRewardVerify();

    void onRewardAdClosed();
}
