/*
 * Load listener for a bid request that wants an answer. On success, it passes the loaded ads to
 * BiddingManager.cacheAndNotify, which stores them and notifies the listener. On error, it fails
 * the listener at once with code 0.
 */
package com.elvazo.ltsdk.bidding;

import com.elvazo.ltsdk.adapter.manager.AdLoadListener;
import com.elvazo.ltsdk.adapter.manager.AdResult;
import com.elvazo.ltsdk.bidding.interfaces.BidResultListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.DebugLog;

import java.util.ArrayList;

/**
 * 返回一个有缓存池的回调
 */
public final class BidCallbackWithCache implements AdLoadListener {
    public final BiddingManager manager;
    public final LTAdSlot slot;
    public final BidResultListener listener;

    public BidCallbackWithCache(BiddingManager manager, LTAdSlot slot, BidResultListener listener) {
        this.manager = manager;
        this.slot = slot;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(ArrayList<AdResult> result) {
        DebugLog.sendDebugLogFormat("成功拉取%s条广告", result.size());
        // Caching and notification both happen in the manager, so the ads are pooled before the
        // listener sees one.
        manager.cacheAndNotify(slot, result, listener);
    }

    @Override
    public final void onError(String message) {
        DebugLog.sendDebugLogFormat("拉取广告失败, code=%s, message=%s", 0, message);
        // No code comes from the loader, so 0 is passed.
        listener.fail(0, message);
    }
}
