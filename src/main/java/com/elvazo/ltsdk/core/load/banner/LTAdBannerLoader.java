/*
 * Loads a banner ad through the shared bidding manager and reports the outcome to a single load
 * listener. load() rejects a null slot with code 1001, otherwise tags the slot's builder with the
 * banner ad type and starts bidding. Every listener call is posted through ThreadPool instead of
 * running on the calling thread.
 */
package com.elvazo.ltsdk.core.load.banner;

import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.bidding.interfaces.BiddingCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.ThreadPool;

public class LTAdBannerLoader {
    /**
     * 广告参数信息
     */
    private final LTAdSlot ltAdSlot;

    private final LTAdBannerLoadListener ltAdBannerLoadListener;

    public LTAdBannerLoader(LTAdSlot ltAdSlot, LTAdBannerLoadListener ltAdBannerLoadListener) {
        this.ltAdSlot = ltAdSlot;
        this.ltAdBannerLoadListener = ltAdBannerLoadListener;
    }

    public void load() {
        if (ltAdSlot == null) {
            if (null != ltAdBannerLoadListener) {
                // The failure is posted only when a listener exists, so a null slot with a null
                // listener returns silently.
                ThreadPool.execute(() -> ltAdBannerLoadListener.onAdLoadFailed(1001, "LTAdSlot is null"));
            }
            return;
        }
        // The type goes onto the caller's own slot builder before the slot is handed to bidding,
        // so the same slot object keeps the banner type afterwards.
        ltAdSlot.getBuilder().setAdType(AdType.BANNER.getValue());
        BiddingManager.getInstance().loadAd(null, ltAdSlot, new BiddingCallback() {
            @Override
            public void fail(int code, String msg) {
                ThreadPool.execute(() -> {
                    if (ltAdBannerLoadListener != null) {
                        ltAdBannerLoadListener.onAdLoadFailed(code, msg);
                    }
                });
            }

            @Override
            public void success(LTBaseAd ltBaseAd) {
                ThreadPool.execute(() -> {
                    if (ltBaseAd != null && ltAdBannerLoadListener != null) {
                        // The winner is cast to LTBannerAd, so bidding must return a banner ad
                        // here; the listener hears first, then the bidding success is reported,
                        // and a null ad or listener skips both.
                        ltAdBannerLoadListener.onLoaded((LTBannerAd) ltBaseAd);
                        ltBaseAd.requestBiddingSuccess();
                    }
                });
            }
        });
    }
}
