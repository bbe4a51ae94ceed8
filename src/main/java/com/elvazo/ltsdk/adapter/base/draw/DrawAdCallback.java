package com.elvazo.ltsdk.adapter.base.draw;

/**
 * Load outcome of one network adapter, passed back to the format loader.
 */
public interface DrawAdCallback {
    void onLoaded(DrawAdBase ad);

    void onFail(int code, String message);
}
