/*
 * Load listener for background caching: successful results are merged into the manager's pool, and
 * errors are dropped.
 */
package com.elvazo.ltsdk.bidding;

import com.elvazo.ltsdk.adapter.manager.AdLoadListener;
import com.elvazo.ltsdk.adapter.manager.AdResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

import java.util.ArrayList;

/**
 * 自动缓存的回调类
 */
public final class CacheOnlyBidCallback implements AdLoadListener {
    public final BiddingManager manager;
    public final LTAdSlot slot;

    public CacheOnlyBidCallback(BiddingManager manager, LTAdSlot slot) {
        this.manager = manager;
        this.slot = slot;
    }

    @Override
    public final void onSuccess(ArrayList<AdResult> result) {
        // Stores only; no listener waits on this load.
        manager.cacheAds(slot, result);
    }

    /**
     * A failed background load leaves the pool as it was.
     */
    @Override
    public final void onError(String message) {
        // ignore
    }

}
