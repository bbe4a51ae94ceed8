/*
 * Loads a Draw ad through the bidding manager for one of two listener kinds, chosen by which
 * constructor built the loader. Each constructor fills only its own listener field and leaves the
 * other null. A null slot fails with code 1001, otherwise the slot's builder is tagged with the
 * Draw type before bidding. Failures go to whichever listener is set, and all listener calls run
 * through ThreadPool.
 */
package com.elvazo.ltsdk.core.load.draw;

import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.bidding.interfaces.BiddingCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.ThreadPool;

/**
 * Draw广告加载器
 */
public class LTAdDrawLoader {
    /**
     * 广告参数信息
     */
    private LTAdSlot ltAdSlot;

    /**
     * Filled only by the constructor taking LTAdDrawLoadListener, otherwise null.
     */
    private LTAdDrawLoadListener ltAdDrawLoadListener;

    /**
     * Filled only by the constructor taking LTAdDrawNativeLoadListener, otherwise null.
     */
    private LTAdDrawNativeLoadListener ltAdDrawNativeLoadListener;


    public LTAdDrawLoader(LTAdSlot ltAdSlot, LTAdDrawLoadListener ltAdDrawLoadListener) {
        this.ltAdSlot = ltAdSlot;
        this.ltAdDrawLoadListener = ltAdDrawLoadListener;
    }

    public void load() {
        if (ltAdSlot == null) {
            // The null checks sit inside the task, so a task is posted even when neither listener
            // is set.
            ThreadPool.execute(() -> {
                if (ltAdDrawLoadListener != null) {
                    ltAdDrawLoadListener.onAdLoadFailed(1001, "LTAdSlot is null");
                }

                if (ltAdDrawNativeLoadListener!=null) {
                    ltAdDrawNativeLoadListener.onAdLoadFailed(1001, "LTAdSlot is null");
                }
            });
            return;
        }
        ltAdSlot.getBuilder().setAdType(AdType.DRAW.getValue());
        // No Activity is passed to the bidding manager for Draw ads.
        BiddingManager.getInstance().loadAd(null, ltAdSlot, new BiddingCallback() {
            @Override
            public void fail(int code, String msg) {
                // Both listeners are checked because either constructor may have built this
                // loader.
                ThreadPool.execute(() -> {
                    if (ltAdDrawLoadListener != null) {
                        ltAdDrawLoadListener.onAdLoadFailed(code, msg);
                    }
                    if (ltAdDrawNativeLoadListener != null) {
                        ltAdDrawNativeLoadListener.onAdLoadFailed(code, msg);
                    }
                });
            }

            @Override
            public void success(LTBaseAd ltBaseAd) {
                ThreadPool.execute(() -> {
                    if (ltBaseAd != null && ltAdDrawLoadListener != null) {
                        // The cast needs bidding to return an LTDrawAd; the listener hears first,
                        // then the bidding success is reported.
                        ltAdDrawLoadListener.onLoaded((LTDrawAd) ltBaseAd);
                        ltBaseAd.requestBiddingSuccess();
                    }
                });

            }
        });
    }

    public LTAdDrawLoader(LTAdSlot ltAdSlot, LTAdDrawNativeLoadListener ltAdDrawNativeLoadListener) {
       this.ltAdSlot = ltAdSlot;
       this.ltAdDrawNativeLoadListener = ltAdDrawNativeLoadListener;
    }
}
