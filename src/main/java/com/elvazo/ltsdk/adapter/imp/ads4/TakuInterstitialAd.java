/*
 * Wraps a loaded interstitial ad from the third-party API for the base interstitial class. Its one
 * piece of state, the public interstitialView field, is assigned elsewhere, read by
 * TakuInterstitialListener when loading ends, and nulled by destroy. Readiness, destroyed and
 * expired status all follow from whether it is null. Prices come from queryEcpm in RMB cents
 * unless the base adapter supplies a profit price, and showAd hands the activity to the ad itself.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import android.app.Activity;

import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAd;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAdEcpmInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBInterstitialAd;
import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;

public final class TakuInterstitialAd extends InterstitialAdBase {
    public LMBInterstitialAd interstitialView;

    @Override
    public final double getEcpm2() {
        return queryEcpm();
    }

    @Override
    public final double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getMultiplier() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final void destroy() {
        if (interstitialView != null) {
            interstitialView.onDestroy();
            interstitialView = null;
        }
    }

    @Override
    public final double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getEcpm() {
        // -1 marks an unset profit price
        if (adapter != null && adapter.getProfitPrice() != -1) {
            return adapter.getProfitPrice();
        }
        return queryEcpm();
    }


    @Override
    public final String getBidToken() {
        return "";
    }

    @Override
    public final boolean isClientBidding() {
        return false;
    }

    @Override
    public final boolean isDestroy() {
        return interstitialView == null;
    }

    @Override
    public final boolean isExpired() {
        return interstitialView == null;
    }

    @Override
    public final boolean isReady() {
        // Unlike the banner, readiness only needs a view to be held; no ready check is made on the
        // ad itself.
        return interstitialView != null;
    }

    /**
     * Returns the eCPM in RMB cents, or 0 when the view, its ad or the eCPM info is missing or any
     * call throws.
     */
    public final double queryEcpm() {
        try {
            if (interstitialView != null) {
                LMBAd lmbAd = interstitialView.getLMBAd();
                if (lmbAd != null){
                    LMBAdEcpmInfo ecpmInfo = lmbAd.getEcpmInfo();
                    if (ecpmInfo != null) {
                        return ecpmInfo.getEcpm(LMBAdConst.CURRENCY.RMB_CENT);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public final void reportBiddingLoss(double price, String reason) {

    }

    @Override
    public final void reportBiddingSuccess(double price, double secondPrice) {

    }

    @Override
    public final void setBidToken(String token) {
    }

    @Override
    public final void showAd(Activity activity) {
        // With no view held the call returns without showing and without reporting a failure; show
        // failures raised by the SDK arrive through TakuInterstitialListener.onAdShowFail instead.
        if (interstitialView != null) {
            interstitialView.show(activity);
        }
    }
}
