/*
 * Collects the outcome of a batch of ad loads and reports one result to the caller's callback. The
 * count passed in sets how many loads are awaited; each onLoaded or onError call uses up one. The
 * first successful load, or the last of all-failed loads, reports the result through
 * dispatchResult. Loaded ads go into the pool's ready list, or its pending list if the pool is not
 * yet initialized, and dispatchResult hands the caller the first ready ad.
 */
package com.elvazo.ltsdk.core.ad;

import com.elvazo.ltsdk.core.fy.adsdk.lib.core.model.AdErrorImpl;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;
import com.elvazo.ltsdk.core.fy.adsdk.lib.utils.Logger;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdPoolLoader implements AdCallback {
    /**
     * Loads still outstanding; onError uses it to detect that the last load has failed.
     */
    public AtomicInteger remaining;
    /**
     * Set once the result has been dispatched, so the caller's callback fires at most once however
     * many loads finish.
     */
    public AtomicBoolean finished = new AtomicBoolean();
    public final AdPoolBase pool;
    public AdCallback<AdItem> callback;

    public AdPoolLoader(AdPoolBase pool, int count, AdCallback callback) {
        this.pool = pool;
        this.remaining = new AtomicInteger(count);
        this.callback = callback;
    }

    /**
     * On success this takes the oldest ready ad out of the pool under the list's lock, and
     * notifies the pool only if one was actually removed; if the ready list is empty, for example
     * because the ad was parked as pending, the callback receives null.
     */
    public final void dispatchResult(AdPoolBase pool, AdError error) {
        if (error == null) {
            AdCallback<AdItem> cb = callback;
            if (cb != null) {
                AdPool myPool = (AdPool)pool;

                AdItem item = null;

                boolean flag = false;
                synchronized (myPool.readyAds) {
                    if(!myPool.readyAds.isEmpty()) {
                        item = (AdItem)myPool.readyAds.remove(0);
                        flag = true;
                    }
                }

                if (flag) {
                    myPool.onPoolChanged();
                }

                cb.onLoaded(item);
            }

        } else {
            AdCallback<AdItem> cb = callback;
            if (cb != null) {
                cb.onError(error);
            }
        }
    }

    @Override
    public final void onError(AdError error) {
        int i = remaining.decrementAndGet();
        if (i == 0 && finished.compareAndSet(false, true)) {
            // With count 3 and three failures, the third decrement reaches 0 and dispatches that
            // error, or a default error when it is null; if any load succeeded first, finished is
            // already set and nothing more is sent.
            dispatchResult(pool, error != null ? error : new AdErrorImpl(10001, "没有获取到广告", null));
        }

    }

    @Override
    public final void onLoaded(Object obj) {
        AdItem item = (AdItem)obj;

        // The counter is still decremented on success so that a later onError cannot reach 0 too
        // early.
        remaining.decrementAndGet();

        if(item != null) {
            AdPool adPool = (AdPool)this.pool;

            if(adPool.initialized.get()) {
                synchronized(adPool.readyAds) {
                    adPool.readyAds.add(item);
                }

                adPool.onPoolChanged();
            } else {
                // the pool is not ready yet, park the ad until it is
                synchronized(adPool.pendingAds) {
                    adPool.pendingAds.add(item);
                }

                Logger.e("AdPool 初始化未完成");
            }
        }

        // Any successful callback, even one with a null item, reports success if nothing has been
        // dispatched yet.
        if (finished.compareAndSet(false, true)) {
            dispatchResult(pool, null);
        }

    }
}
