/*
 * Adapts the InterstitialAd in the public interstitialAd field to InterstitialAdBase. Readiness,
 * expiry and destroyed state all follow from that field being non-null and ready. showAd hands the
 * Activity to the ad's own showAd, and InterstitialListener reports load and show events back
 * here.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.gt.api.InterstitialAd;

public final class InterstitialAdapter extends InterstitialAdBase {
    public LTAdSlot adSlot;
    public InterstitialAd interstitialAd;


    @Override
    public final void destroy() {
        // The field stays set after destroyAd, so later state checks depend on what isReady
        // reports on the destroyed ad.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroyAd();
        }
    }

    @Override
    public final double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getEcpm() {
        if (this.interstitialAd == null) {
            return 0.0;
        } else if (this.adapter != null && this.adapter.getProfitPrice() != -1.0) {
            return this.adapter.getProfitPrice();
        } else {
            try {
                return this.interstitialAd.getBidPrice();
            } catch (Exception ignored) {
                try {
                    return this.interstitialAd.getBidPrice();
                } catch (Exception exception) {
                    return 0.0;
                }
            }
        }
    }

    /**
     * Uses the same bid-price read and single retry as getEcpm, but never consults the profit
     * price.
     */
    @Override
    public final double getEcpm2() {
        if (this.interstitialAd == null) {
            return 0.0;
        } else {
            try {
                return this.interstitialAd.getBidPrice();
            } catch (Exception ignored) {
                try {
                    return this.interstitialAd.getBidPrice();
                } catch (Exception exception) {
                    return 0.0;
                }
            }
        }
    }

    @Override
    public final double getMultiplier() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final boolean isClientBidding() {
        return false;
    }

    @Override
    public final boolean isDestroy() {
        return this.interstitialAd == null || !this.interstitialAd.isReady();
    }

    @Override
    public final boolean isExpired() {
        return this.interstitialAd == null || !this.interstitialAd.isReady();
    }

    @Override
    public final boolean isReady() {
        return this.interstitialAd != null && this.interstitialAd.isReady();
    }

    @Override
    public final void showAd(Activity activity) {
        // A missing or not-ready ad is reported as a render failure with code 0 instead of being
        // shown.
        if (this.interstitialAd != null && this.interstitialAd.isReady()) {
            this.interstitialAd.showAd(activity);
        } else {
            this.notifyRenderFail(0, "渲染失败");
        }
    }

    @Override
    public final String getBidToken() {
        return "";
    }

    @Override
    public final void reportBiddingLoss(double lossPrice, String lossReason) {
    }

    @Override
    public final void reportBiddingSuccess(double winPrice, double secondPrice) {
    }

    @Override
    public final void setBidToken(String bidToken) {

    }
}
