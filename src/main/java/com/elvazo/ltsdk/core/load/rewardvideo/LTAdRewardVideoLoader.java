/*
 * Loads a reward video ad through the shared bidding manager and reports the result to one load
 * listener. load() fails a null slot with code 1001 and otherwise tags the slot's builder with the
 * reward type before bidding, passing no Activity. Every listener call is posted through
 * ThreadPool.
 */
package com.elvazo.ltsdk.core.load.rewardvideo;

import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.bidding.interfaces.BiddingCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.ThreadPool;

public class LTAdRewardVideoLoader {
    /**
     * 广告参数信息
     */
    private final LTAdSlot ltAdSlot;

    private final LTAdRewardVideoLoadListener ltAdRewardVideoLoadListener;

    public LTAdRewardVideoLoader(LTAdSlot ltAdSlot, LTAdRewardVideoLoadListener ltAdRewardVideoLoadListener) {
        this.ltAdSlot = ltAdSlot;
        this.ltAdRewardVideoLoadListener = ltAdRewardVideoLoadListener;
    }

    public void load() {
        if (ltAdSlot == null) {
            if (null != ltAdRewardVideoLoadListener) {
                // Posted only when a listener exists, so a null slot with a null listener returns
                // silently.
                ThreadPool.execute(() -> ltAdRewardVideoLoadListener.onAdLoadFailed(1001, "LTAdSlot is null"));
            }
            return;
        }
        // The type goes onto the caller's own slot builder, so the slot keeps the reward type
        // afterwards.
        ltAdSlot.getBuilder().setAdType(AdType.REWARD.getValue());
        BiddingManager.getInstance().loadAd(null, ltAdSlot, new BiddingCallback() {
            @Override
            public void fail(int code, String msg) {
                ThreadPool.execute(() -> {
                    if (ltAdRewardVideoLoadListener != null) {
                        ltAdRewardVideoLoadListener.onAdLoadFailed(code, msg);
                    }
                });
            }

            @Override
            public void success(LTBaseAd ltBaseAd) {
                ThreadPool.execute(() -> {
                    if (ltBaseAd != null && ltAdRewardVideoLoadListener != null) {
                        // The cast needs bidding to return an LTRewardVideoAd; the listener hears
                        // first, then requestBiddingSuccess runs, and a null ad or listener skips
                        // both.
                        ltAdRewardVideoLoadListener.onLoaded((LTRewardVideoAd) ltBaseAd);
                        ltBaseAd.requestBiddingSuccess();
                    }
                });
            }
        });
    }
}
