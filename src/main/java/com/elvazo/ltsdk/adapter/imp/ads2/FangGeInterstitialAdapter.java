/*
 * Wraps one SYInterstitialAd for the InterstitialAdBase contract. InterstitialLoadListener stores
 * the loaded ad in interstitialAd, the readiness and eCPM getters read it, showAd attaches an
 * InterstitialInteractionListener and shows the ad on an Activity, and destroy hands it back to
 * the SDK. Client bidding is off, so the token and bidding reports do nothing, and the price,
 * profit-rate, floor and multiplier getters all return 0.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import android.app.Activity;

import com.elvazo.ltadsdk.api.ad.SYInterstitialAd;
import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdBase;

public final class FangGeInterstitialAdapter extends InterstitialAdBase {

    public SYInterstitialAd interstitialAd;

    @Override
    public final double getPrice2() {
        return 0.0d;
    }

    @Override
    public final double getProfitRate() {
        return 0.0d;
    }

    @Override
    public final double getBidFloor() {
        return 0.0d;
    }

    @Override
    public final double getMultiplier() {
        return 0.0d;
    }

    @Override
    public final double getEcpm2() {
        // Returns the SDK's raw eCPM, or 0 without an ad. A throwing read is tried once more, and
        // 0 is returned if the retry throws too.
        if (interstitialAd == null) {
            return 0;
        }
        try {
            return interstitialAd.getEcpm();
        } catch (Exception e) {
            try {
                return this.interstitialAd.getEcpm();
            } catch (Exception ex) {
                return 0;
            }
        }
    }

    @Override
    public final void setBidToken(String token) {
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
    public final void reportBiddingSuccess(double winPrice, double secondPrice) {
    }

    @Override
    public final void reportBiddingLoss(double winPrice, String lossReason) {
    }

    @Override
    public final boolean isReady() {
        // True only for a held, valid ad; isExpired and isDestroy are its negation.
        return interstitialAd != null && interstitialAd.isValid();
    }

    @Override
    public final boolean isExpired() {
        return interstitialAd == null || !interstitialAd.isValid();
    }

    @Override
    public final boolean isDestroy() {
        return interstitialAd == null || !interstitialAd.isValid();
    }

    @Override
    public final double getEcpm() {
        try {
            // Uses the inherited adapter's profit price unless it is -1, then the SDK eCPM, or 0
            // without an ad. Any exception is printed and yields 0. Example: a profit price of -1
            // and an SDK eCPM of 6 returns 6.
            if (adapter != null && adapter.getProfitPrice() != -1) {
                return adapter.getProfitPrice();
            }
            return interstitialAd == null ? 0 : interstitialAd.getEcpm();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void showAd(Activity activity) {
        // Without an activity or a valid ad the call returns silently, with no render-failure
        // notice, unlike the banner adapter.
        if (activity == null || interstitialAd == null || !interstitialAd.isValid()) {
            return;
        }
        // A new listener is attached on every show so events go to this adapter.
        interstitialAd.setAdInteractionListener(new InterstitialInteractionListener(this));
        interstitialAd.show(activity);
    }

    @Override
    public final void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
