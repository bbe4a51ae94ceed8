package com.elvazo.ltsdk.core.load.interstitial;

/**
 * Outcome of a load, delivered on the main thread.
 */
public interface LTAdInterstitialLoadListener {
    void onLoaded(LTInterstitialAd ad);

    void onAdLoadFailed(int code, String message);
}
