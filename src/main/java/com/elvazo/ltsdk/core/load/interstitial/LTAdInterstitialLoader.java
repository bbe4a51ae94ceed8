/*
 * Loads an interstitial ad through the bidding manager and reports the result to one load
 * listener. An Activity may be supplied and is passed straight to the bidding manager; the shorter
 * constructor leaves it null. load() fails a null slot with code 1001, otherwise tags the slot's
 * builder with the interstitial type, starts bidding, and posts every listener call through
 * ThreadPool.
 */
package com.elvazo.ltsdk.core.load.interstitial;

import android.app.Activity;

import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.bidding.interfaces.BiddingCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.ThreadPool;

/**
 * 插屏广告加载器
 */
public class LTAdInterstitialLoader {

    /**
     * Not final because the two-argument constructor never sets it; in that case loadAd receives
     * null.
     */
    private Activity activity;
    /**
     * 广告参数信息
     */
    private final LTAdSlot ltAdSlot;

    private final LTAdInterstitialLoadListener ltAdInterstitialLoadListener;

    public LTAdInterstitialLoader(Activity activity, LTAdSlot ltAdSlot, LTAdInterstitialLoadListener ltAdInterstitialLoadListener) {
        this.activity = activity;
        this.ltAdSlot = ltAdSlot;
        this.ltAdInterstitialLoadListener = ltAdInterstitialLoadListener;
    }

    /**
     * Builds a loader without an Activity, so bidding gets null for it.
     */
    public LTAdInterstitialLoader(LTAdSlot ltAdSlot, LTAdInterstitialLoadListener ltAdInterstitialLoadListener) {
        this.ltAdSlot = ltAdSlot;
        this.ltAdInterstitialLoadListener = ltAdInterstitialLoadListener;
    }

    public void load() {
        if (ltAdSlot == null) {
            if (null != ltAdInterstitialLoadListener) {
                // Posted only when a listener exists, so a null slot with a null listener returns
                // silently.
                ThreadPool.execute(() -> ltAdInterstitialLoadListener.onAdLoadFailed(1001, "LTAdSlot is null"));
            }
            return;
        }
        // The interstitial type goes onto the caller's slot builder before the slot reaches
        // bidding.
        ltAdSlot.getBuilder().setAdType(AdType.INTERSTITIAL.getValue());
        // Unlike the banner, Draw and reward video loaders, this one passes its Activity to the
        // bidding manager.
        BiddingManager.getInstance().loadAd(activity, ltAdSlot, new BiddingCallback() {
            /**
             * 广告竞价成功
             * @param ltBaseAd  广告信息
             */
            @Override
            public void success(LTBaseAd ltBaseAd) {
                ThreadPool.execute(() -> {
                    if (ltBaseAd != null && ltAdInterstitialLoadListener != null) {
                        // The cast needs bidding to return an LTInterstitialAd; the listener hears
                        // first, then the bidding success is reported, and a null ad or listener
                        // skips both.
                        ltAdInterstitialLoadListener.onLoaded((LTInterstitialAd) ltBaseAd);
                        ltBaseAd.requestBiddingSuccess();
                    }
                });
            }

            /**
             * 广告竞价失败
             * @param code 错误码
             * @param msg  错误信息
             */
            @Override
            public void fail(int code, String msg) {
                ThreadPool.execute(() -> {
                    if (ltAdInterstitialLoadListener != null) {
                        ltAdInterstitialLoadListener.onAdLoadFailed(code, msg);
                    }
                });
            }
        });
    }
}
