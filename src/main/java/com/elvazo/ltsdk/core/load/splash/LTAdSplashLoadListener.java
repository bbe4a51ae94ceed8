package com.elvazo.ltsdk.core.load.splash;

/**
 * Outcome of a load, delivered on the main thread.
 */
public interface LTAdSplashLoadListener {
    void onLoaded(LTSplashAd ad);

    void onAdLoadFailed(int code, String message);
}
