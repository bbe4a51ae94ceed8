package com.elvazo.ltsdk.adapter.base.interstitial;

/**
 * Load outcome of one network adapter, passed back to the format loader.
 */
public interface InterstitialAdCallback {
    void onLoaded(InterstitialAdBase ad);

    void onFail(int code, String message);
}
