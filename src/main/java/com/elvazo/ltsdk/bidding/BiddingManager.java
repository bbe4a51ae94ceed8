/*
 * Process-wide singleton that serves ads for a slot from an AdPool when it can, and otherwise
 * loads them from the network. Loaded results are merged with what is already pooled for the
 * slot's ad id. The merged list is sorted by getEcpm2, highest first, and cut to the single best
 * entry unless cache loop mode is on. cacheAndNotify also hands one pooled ad to a listener, while
 * cacheAds only stores. The callback classes call back into these two methods.
 */
package com.elvazo.ltsdk.bidding;

import android.app.Activity;

import com.google.gson.Gson;
import com.elvazo.sdk.adapter.base.PriceAd;
import com.elvazo.ltsdk.adapter.manager.AdLoaderFactory;
import com.elvazo.ltsdk.adapter.manager.AdResult;
import com.elvazo.ltsdk.bidding.interfaces.BidResultListener;
import com.elvazo.ltsdk.cache.SlotAdPair;
import com.elvazo.ltsdk.cache.pool.AdPool;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.http.HttpConfig;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.SpHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BiddingManager {
    /**
     * Volatile so the double-checked read in getInstance sees a fully built manager.
     */
    public static volatile BiddingManager instance;
    public static final Object instanceLock = new Object();
    public final AdPool cachePool;

    public BiddingManager() {
        this.cachePool = new AdPool();
        // The pool keeps a link back to this manager as its loader.
        this.cachePool.loader = this;
    }


    /**
     * Sorts in descending order because right is compared before left: prices 3.0 and 5.0 sort as
     * 5.0, 3.0.
     */
    public static int comparePriceDesc(SlotAdPair left, SlotAdPair right) {
        return Double.compare(((PriceAd) right.ad).getEcpm2(), ((PriceAd) left.ad).getEcpm2());
    }

    /**
     * Orders the same way as comparePriceDesc; the four getter calls on right run before each
     * comparison.
     */
    public static int comparePriceAndRefresh(SlotAdPair left, SlotAdPair right) {
        ((PriceAd) right.ad).getPrice2();
        ((PriceAd) right.ad).getBidFloor();
        ((PriceAd) right.ad).getMultiplier();
        ((PriceAd) right.ad).getProfitRate();
        return Double.compare(((PriceAd) right.ad).getEcpm2(), ((PriceAd) left.ad).getEcpm2());
    }

    public final static BiddingManager getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists yet, and the
        // field is read again inside it.
        BiddingManager localInstance = instance;
        if (localInstance == null) {
            synchronized (instanceLock) {
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new BiddingManager();
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    /**
     * 加载广告
     *
     * @param activity 主页面
     * @param slot     LTAdSlot广告位对象
     * @param listener 广告加载回调接口
     */
    public final void loadAd(Activity activity, LTAdSlot slot, BidResultListener listener) {
        // The slot is saved as JSON under "CacheKeyBySlot_" plus its ad id before any lookup, on
        // both the cached and the network path.
        String adId = slot.getBuilder().getAdId();
        String cacheKey = "CacheKeyBySlot_" + adId;
        SpHelper.getInstance().putString(cacheKey, new Gson().toJson(slot));
        AdPool pool = this.cachePool;
        // An ad id whose pooled list is missing or empty falls through to a network load.
        if (pool.adMap.containsKey(slot.getBuilder().getAdId())) {
            List<?> cached = (List<?>) pool.adMap.get(slot.getBuilder().getAdId());
            if (cached != null && !cached.isEmpty()) {
                SlotAdPair slotAdPair = this.cachePool.acquire(slot);
                if (slotAdPair != null) {
                    LTBaseAd ad = slotAdPair.ad;
                    if (ad != null) {
                        listener.success(ad);
                        return;
                    }
                }
                // Ads were pooled but none could be acquired, so the request fails with
                // CACHE_EMPTY instead of loading again.
                HttpConfig httpConfig = HttpConfig.CACHE_EMPTY;
                listener.fail(httpConfig.getCode(), httpConfig.getMessage());
                return;
            }
        }
        // The callback routes results back into cacheAndNotify.
        AdLoaderFactory.loadAd(activity, slot, new BidCallbackWithCache(this, slot, listener));
    }

    @SuppressWarnings("unchecked")
    public final void cacheAndNotify(LTAdSlot slot, ArrayList<AdResult> result, BidResultListener listener) {
        // Worked case: new ads priced 5 and 3 plus a pooled ad at 4 give [5, 4, 3]; without cache
        // loop only [5] is kept.
        CopyOnWriteArrayList<SlotAdPair> history = new CopyOnWriteArrayList<>();
        AdPool pool = this.cachePool;
        List<SlotAdPair> cachedAds = pool.adMap.containsKey(slot.getBuilder().getAdId())
                ? (List<SlotAdPair>) pool.adMap.get(slot.getBuilder().getAdId())
                : Collections.<SlotAdPair>emptyList();
        for (AdResult adResult : result) {
            SlotAdPair adPair = new SlotAdPair(adResult.ad, adResult.slot);
            history.add(adPair);
        }
        history.addAll(cachedAds);
        // New entries come first, so the sort sees them before the pooled ones.
        history.sort(BiddingManager::comparePriceAndRefresh);
        int index = 0;
        while (index < history.size()) {
            DebugLog.sendDebugLogFormat("-> 第 [%s] %s 条广告价格 = %s", index + 1,
                    history.get(index).slot.getBuilder().getMediaNetworkAdId(),
                    ((PriceAd) history.get(index).ad).getEcpm2());
            index += 1;
        }
        // 非循环缓存模式下只保留价格最高的一条
        if (!LTAdSdk.isIsCacheLoop()) {
            while (1 < history.size()) {
                // Removing index 1 again and again leaves only the top-priced entry at index 0.
                history.remove(1);
            }
        }
        // The merged list replaces the old pool entry for this ad id.
        pool.adMap.put(slot.getBuilder().getAdId(), history);
        if (pool.adMap.containsKey(slot.getBuilder().getAdId())) {
            List<?> stored = (List<?>) pool.adMap.get(slot.getBuilder().getAdId());
            // With an empty result and nothing pooled, the list stays empty and the listener is
            // not called.
            if (stored != null && !stored.isEmpty()) {
                SlotAdPair acquire = this.cachePool.acquire(slot);
                listener.success(acquire.ad);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final void cacheAds(LTAdSlot slot, ArrayList<AdResult> result) {
        CopyOnWriteArrayList<SlotAdPair> history = new CopyOnWriteArrayList<>();
        AdPool pool = this.cachePool;
        List<SlotAdPair> cachedAds = pool.adMap.containsKey(slot.getBuilder().getAdId())
                ? (List<SlotAdPair>) pool.adMap.get(slot.getBuilder().getAdId())
                : Collections.<SlotAdPair>emptyList();
        for (AdResult adResult : result) {
            SlotAdPair adPair = new SlotAdPair(adResult.ad, adResult.slot);
            history.add(adPair);
        }
        history.addAll(cachedAds);
        history.sort(BiddingManager::comparePriceDesc);
        int index = 0;
        while (index < history.size()) {
            DebugLog.sendDebugLogFormat("-> 第 [%s]条 %s 广告价格 = %s", index + 1,
                    history.get(index).slot.getBuilder().getMediaNetworkAdId(),
                    ((PriceAd) history.get(index).ad).getEcpm2());
            index += 1;
        }
        // 非循环缓存模式下只保留价格最高的一条
        if (!LTAdSdk.isIsCacheLoop()) {
            while (1 < history.size()) {
                history.remove(1);
            }
        }
        pool.adMap.put(slot.getBuilder().getAdId(), history);
    }
}
