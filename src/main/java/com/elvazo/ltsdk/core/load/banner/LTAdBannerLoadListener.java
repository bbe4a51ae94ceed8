package com.elvazo.ltsdk.core.load.banner;

/**
 * Outcome of a load, delivered on the main thread.
 */
public interface LTAdBannerLoadListener {
    void onLoaded(LTBannerAd ad);

    void onAdLoadFailed(int code, String message);
}
