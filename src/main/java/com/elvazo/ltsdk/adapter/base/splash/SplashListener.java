package com.elvazo.ltsdk.adapter.base.splash;

/**
 * Load outcome of one network adapter, passed back to the format loader.
 */
public interface SplashListener {
    void onLoaded(BaseSplashAd ad);

    void onFail(int code, String message);
}
