/*
 * Wraps a loaded JuTuiInterstitialAd for the mediation base class. Outside code fills the two
 * public fields: the companion callback stores the bidding data when a load completes. Every
 * readiness, expiry and show check goes through the ad's isValid result, and price reporting reads
 * the eCPM from that bidding data. The price, bid floor, multiplier and profit-rate getters take
 * their values from RandomUtil.nextRandom, not from the ad. Token handling and win/loss reporting
 * do nothing, and isClientBidding is always false.
 */
package com.elvazo.ltsdk.adapter.imp.ta;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.ta.core.interstitial.JuTuiInterstitialAd;
import com.elvazo.ltsdk.ta.core.modle.IJuTuiBiddingAdData;

public final class JuTuiInterstitialAdapter extends InterstitialAdBase {

    public JuTuiInterstitialAd interstitialAd;
    public IJuTuiBiddingAdData biddingAdData;

    @Override
    public final double getEcpm2() {
        // Returns 0 until the load callback has stored bidding data, so callers see no price
        // before a load.
        return biddingAdData != null ? biddingAdData.getEcpm() : 0;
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
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public final boolean isClientBidding() {
        return false;
    }

    @Override
    public final double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final String getBidToken() {
        return "";
    }

    @Override
    public final void setBidToken(String token) {
        // do nothing
    }

    @Override
    public final void reportBiddingLoss(double price, String token) {
        // do nothing
    }

    @Override
    public final void reportBiddingSuccess(double price, double token) {
        // do nothing
    }

    /**
     * A profit price from the base class's adapter wins unless it is -1, which the code treats as
     * unset. For example, a profit price of 12.5 with an ad eCPM of 20 returns 12.5, and -1 falls
     * back to 20. Without bidding data the result is 0, even when a profit price exists.
     */
    @Override
    public final double getEcpm() {
        if (biddingAdData != null) {
            if (adapter != null && adapter.getProfitPrice() != -1) {
                return adapter.getProfitPrice();
            }
            return biddingAdData.getEcpm();
        }
        return 0.0;
    }

    @Override
    public final boolean isDestroy() {
        // A missing ad counts as destroyed, so isDestroy and isExpired are both true before a
        // load, and isReady is their exact opposite.
        return interstitialAd == null || !interstitialAd.isValid();
    }

    @Override
    public final boolean isExpired() {
        return interstitialAd == null || !interstitialAd.isValid();
    }

    @Override
    public final boolean isReady() {
        return interstitialAd != null && interstitialAd.isValid();
    }

    @Override
    public final void showAd(Activity activity) {
        // When the ad is missing or no longer valid, the show is skipped silently and no failure
        // reaches the base class.
        if (interstitialAd != null && interstitialAd.isValid()) {
            interstitialAd.show(activity);
        }
    }
}
