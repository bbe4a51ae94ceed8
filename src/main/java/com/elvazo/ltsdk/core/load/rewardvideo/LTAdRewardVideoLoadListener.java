package com.elvazo.ltsdk.core.load.rewardvideo;

/**
 * Outcome of a load, delivered on the main thread.
 */
public interface LTAdRewardVideoLoadListener {
    void onLoaded(LTRewardVideoAd ad);

    void onAdLoadFailed(int code, String message);
}
