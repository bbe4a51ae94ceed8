package com.elvazo.ltsdk.adapter.base.rewardvideo;

/**
 * Load outcome of one network adapter, passed back to the format loader.
 */
public interface RewardVideoListener {
    void onLoaded(RewardVideoAdBase ad);

    void onFail(int code, String message);
}
