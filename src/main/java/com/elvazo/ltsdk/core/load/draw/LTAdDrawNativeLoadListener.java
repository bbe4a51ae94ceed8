package com.elvazo.ltsdk.core.load.draw;

/**
 * Load listener of the native draw loader.
 */
public interface LTAdDrawNativeLoadListener {
    void onAdLoadFailed(int code, String message);
}
