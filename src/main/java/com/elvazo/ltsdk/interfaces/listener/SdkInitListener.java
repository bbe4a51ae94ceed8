package com.elvazo.ltsdk.interfaces.listener;

/**
 * Outcome of LTAdSdk.init, delivered on the main thread.
 */
public interface SdkInitListener {
    void onSdkInitSuccess();

    void onSdkInitFailed(int code, String message);
}
