/*
 * Loads a splash ad by tagging the slot's builder with the splash ad type and handing the slot to
 * the BiddingManager singleton. It then relays the bidding outcome to the listener. Every listener
 * call, including the null-slot failure, is posted through ThreadPool.post rather than made on the
 * bidding callback's thread. On success the ad is passed to onLoaded before requestBiddingSuccess
 * is called on it.
 */
package com.elvazo.ltsdk.core.load.splash;

import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.bidding.interfaces.BiddingCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.ThreadPool;

/**
 * Splash ad loading class
 */
public class LTAdSplashLoader {
    private final LTAdSlot ltAdSlot;
    final LTAdSplashLoadListener ltAdSplashLoadListener;

    /**
     * Constructs the LTAdSplashLoader object
     *
     * @param ltAdSlot                  Ad slot settings (for LTAdSlot.Builder settings)
     * @param ltAdSplashLoadListener    Ad loading callbacks (load success, load failure)
     */
    public LTAdSplashLoader(LTAdSlot ltAdSlot, LTAdSplashLoadListener ltAdSplashLoadListener) {
        this.ltAdSlot = ltAdSlot;
        this.ltAdSplashLoadListener = ltAdSplashLoadListener;
    }

    /**
     * Start the process of loading advertisements.
     */
    public void load() {
        if (ltAdSlot == null) {
            // Report the missing slot to the listener
            if (ltAdSplashLoadListener != null) {
                ThreadPool.post(() -> ltAdSplashLoadListener.onAdLoadFailed(1001, "LTAdSlot is null"));
            }
            return;
        }
        // This writes into the caller's LTAdSlot builder, so the splash type stays set on that
        // slot after load returns.
        ltAdSlot.getBuilder().setAdType(AdType.SPLASH.getValue());
        BiddingManager.getInstance().loadAd(null, ltAdSlot, new BiddingCallback() {
            @Override
            public void success(LTBaseAd ltBaseAd) {
                ThreadPool.post(() -> {
                    if (ltBaseAd != null && ltAdSplashLoadListener != null) {
                        // The cast requires the bidding result to implement LTSplashAd. A null ad
                        // or a null listener produces no callback at all.
                        ltAdSplashLoadListener.onLoaded((LTSplashAd) ltBaseAd);
                        ltBaseAd.requestBiddingSuccess();
                    }
                });
            }

            @Override
            public void fail(int errorCode, String errorMessage) {
                ThreadPool.post(() -> {
                    if (ltAdSplashLoadListener != null) {
                        ltAdSplashLoadListener.onAdLoadFailed(errorCode, errorMessage);
                    }
                });
            }
        });
    }
}
