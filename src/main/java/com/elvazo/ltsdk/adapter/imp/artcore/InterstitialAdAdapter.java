/*
 * Adapts an interstitial ad from the ad SDK to InterstitialAdBase. InterstitialLoadListener stores
 * the loaded ad in interstitialAd, and the readiness checks, price getters and showAd all read it.
 * Validity comes from isAdValid, so isExpired and isDestroy are the negation of isReady. Showing
 * needs an Activity that is not finishing, and it attaches an InterstitialInteractionListener that
 * forwards events back here. The bidding getters return fixed zero, false or empty values.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdBase;
import com.elvazo.ltsdk.art.core.ad.interstitial.InterstitialAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class InterstitialAdAdapter extends InterstitialAdBase {

    public Context context;
    public LTAdSlot adSlot;
    /**
     * Null until a load succeeds. While null, both price getters return 0 and showAd reports a
     * render failure.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void destroy() {

    }

    @Override
    public double getEcpm() {
        if (interstitialAd == null) return 0;
        // A profit price other than -1 from the wrapping adapter overrides the ad's own integer
        // price; -1 marks it as unset.
        if (adapter != null && adapter.getProfitPrice() != -1) return adapter.getProfitPrice();
        try {
            int price = interstitialAd.getData().getPrice();
            return price;
        } catch (Exception ex) {
            // Reads the price once more if the first read throws.
            int price;
            try {
                price = interstitialAd.getData().getPrice();
            } catch (Exception exception) {
                return 0.0;
            }
            return price;
        }
    }

    @Override
    public double getEcpm2() {
        // Ignores any profit price and reports the raw ad price, or 0.0 when no ad is loaded or
        // both reads throw.
        if (interstitialAd == null) return 0.0;
        try {
            int price = interstitialAd.getData().getPrice();
            return price;
        } catch (Exception ex) {
            int price;
            try {
                price = interstitialAd.getData().getPrice();
            } catch (Exception exception) {
                return 0.0;
            }
            return price;
        }
    }

    @Override
    public boolean isExpired() {
        return interstitialAd == null || !interstitialAd.isAdValid();
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isAdValid();
    }

    @Override
    public boolean isDestroy() {
        return interstitialAd == null || !interstitialAd.isAdValid();
    }

    @Override
    public void showAd(Activity activity) {
        // A finishing Activity is rejected as well as a null one, so the ad is never shown into a
        // closing screen. Each rejected case reports a render failure with code 0.
        if (interstitialAd != null && interstitialAd.isAdValid() && activity != null && !activity.isFinishing()) {
            interstitialAd.setInteractionListener(new InterstitialInteractionListener(this));
            interstitialAd.showAd(activity);
        } else {
            notifyRenderFail(0, "广告渲染失败");
        }
    }

    @Override
    public double getPrice2() {
        return 0;
    }

    @Override
    public double getBidFloor() {
        return 0;
    }

    @Override
    public double getMultiplier() {
        return 0;
    }

    @Override
    public double getProfitRate() {
        return 0;
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public String getBidToken() {
        return "";
    }

    @Override
    public void setBidToken(String bidToken) {

    }

    @Override
    public void reportBiddingLoss(double ecpm, String adn_id) {

    }

    @Override
    public void reportBiddingSuccess(double ecpm, double highestLoss) {

    }
}
