/*
 * Wraps a Sigmob new-interstitial ad for the interstitial base class. The SDK's isReady flag
 * drives readiness, the destroyed and expired checks, and whether showAd shows anything. The ecpm
 * is read from the SDK as a string and falls back to 0 when it is missing or not numeric. The
 * public interstitialAd field is assigned outside this class, and every method treats a null field
 * as "no ad".
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;

public final class SigInterstitialAd extends InterstitialAdBase {
    public WindNewInterstitialAd interstitialAd;

    public SigInterstitialAd() {
    }

    @Override
    public void reportBiddingLoss(double ecpm, String s) {
    }

    @Override
    public void reportBiddingSuccess(double ecpm, double secondPrice) {
    }

    @Override
    public String getBidToken() {
        return "";
    }

    @Override
    public void setBidToken(String token) {
    }

    /**
     * Tries a double parse, then an integer parse. A null field, a null string or text that
     * neither parse accepts all yield 0.
     */
    @Override
    public double getEcpm2() {
        if (interstitialAd == null) {
            return 0;
        }
        if (interstitialAd.getEcpm() == null) {
            return 0;
        }
        try {
            return Double.parseDouble(interstitialAd.getEcpm());
        } catch (Exception ignore) {
            try {
                return Integer.parseInt(interstitialAd.getEcpm());
            } catch (Exception ex) {
                return 0;
            }
        }
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

    }

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getEcpm() {
        if (interstitialAd == null) {
            return 0;
        }
        // These null checks come before the profit price, so the adapter's price is used only when
        // the SDK reports an ecpm string. This differs from SigDrawAd, which checks the profit
        // price first.
        if (interstitialAd.getEcpm() == null) {
            return 0;
        }

        if (adapter != null && adapter.getProfitPrice() != -1) {
            return adapter.getProfitPrice();
        }
        try {
            return Double.parseDouble(interstitialAd.getEcpm());
        } catch (Exception ignore) {
            try {
                return Integer.parseInt(interstitialAd.getEcpm());
            } catch (Exception ex) {
                return 0;
            }
        }
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public boolean isDestroy() {
        // True only for a loaded ad that is no longer ready. When no ad is set, this and isExpired
        // both return false.
        return interstitialAd != null && !interstitialAd.isReady();
    }

    @Override
    public boolean isExpired() {
        return interstitialAd != null && !interstitialAd.isReady();
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public void showAd(Activity activity) {
        // Showing is skipped silently when the ad is absent or not ready, and no failure is
        // reported.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(null);
        }
    }

    @Override
    public double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getMultiplier() {
        return RandomUtil.nextRandom();
    }
}
