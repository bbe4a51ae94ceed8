package com.elvazo.ltsdk.core.load.draw;

/**
 * Outcome of a load, delivered on the main thread.
 */
public interface LTAdDrawLoadListener {
    void onLoaded(LTDrawAd ad);

    void onAdLoadFailed(int code, String message);
}
