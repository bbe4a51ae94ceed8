/*
 * Keeps ready ads per ad id in a map of lists and hands out the head of the list. When cache
 * looping is on, each successful acquire scans every ad id and starts a load for any id holding
 * one ad or none. That load reuses a slot from the list or from preferences and reports through a
 * bid callback bound to the pool's loader.
 */
package com.elvazo.ltsdk.cache.pool;

import com.elvazo.ltsdk.adapter.manager.AdLoaderFactory;
import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.bidding.CacheOnlyBidCallback;
import com.elvazo.ltsdk.cache.SlotAdPair;
import com.elvazo.ltsdk.cache.cache.SlotCacheStore;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdPool {
    /**
     * Raw map from an ad id string to a List of SlotAdPair; values are cast on read.
     */
    public final HashMap adMap = new HashMap();
    public BiddingManager loader;

    public final SlotAdPair acquire(LTAdSlot slot) {
        // Returns null when the id has no entry or its list is null or empty.
        if (adMap.containsKey(slot.getBuilder().getAdId())) {
            List<SlotAdPair> ads = (List<SlotAdPair>) adMap.get(slot.getBuilder().getAdId());
            if (ads != null && !ads.isEmpty()) {
                SlotAdPair adPair = ads.get(0);
                // The taken ad leaves the list, so the next call gets the following one.
                ads.remove(0);
                if (LTAdSdk.isIsCacheLoop()) {
                    // 缓存循环开启时，为数量不足的广告位补充加载
                    Set<Map.Entry> entrySet = adMap.entrySet();
                    for (Map.Entry entry : entrySet) {
                        String adId = (String) entry.getKey();
                        List<SlotAdPair> adList = (List<SlotAdPair>) entry.getValue();
                        // Lists of size 0 or 1 trigger a refill, e.g. an id left with one ad after
                        // this call's removal.
                        if (adList.size() <= 1) {
                            // Without a loader no refill can run, so the ad is returned at once
                            // and the remaining ids are skipped.
                            if (loader == null) {
                                return adPair;
                            }
                            LTAdSlot mSlot;
                            // An empty list has no slot to reuse, so the saved slot is read; if
                            // none is stored, the loop stops and the ad is returned.
                            if (adList.isEmpty()) {
                                mSlot = SlotCacheStore.loadCachedSlot(adId);
                                if (mSlot == null) {
                                    return adPair;
                                }
                            } else {
                                mSlot = adList.get(0).slot;
                            }
                            DebugLog.sendDebugLogFormat("检测到广告%s条数:%s < %s, 开始补充广告", mSlot.getBuilder().getAdId(), adList.size(), 1);

                            // The load runs for that slot and the ad already taken is still
                            // returned to the caller.
                            AdLoaderFactory.loadAd(null, mSlot, new CacheOnlyBidCallback(loader, mSlot));
                        }
                    }
                    return adPair;
                }
                return adPair;
            }
        }
        return null;
    }
}
