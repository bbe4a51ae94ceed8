package com.elvazo.ltsdk.adapter.base.banner;

/**
 * Load outcome of one network adapter, passed back to the format loader.
 */
public interface BannerAdCallback {
    void onLoaded(BannerAdBase ad);

    void onFail(int code, String message);
}
