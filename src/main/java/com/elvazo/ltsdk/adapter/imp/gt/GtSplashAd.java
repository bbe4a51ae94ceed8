/*
 * Adapts one splash ad from the gt API to the SDK's splash base. Price, readiness, expiry and
 * destroy answers all come from the wrapped splashAd, so a null ad reads as unready and free.
 * GtSplashListener turns the SDK's callbacks into this object's load, show, click, skip and close
 * notices. Assign splashAd before the SDK reports load success, because the listener reads its bid
 * price then.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.BaseSplashAd;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.gt.api.SplashAd;

/**
 * Wraps one SplashAd. Null means not loaded, and every readiness check treats null as unusable.
 */
public final class GtSplashAd extends BaseSplashAd {
    public LTAdSlot slot;
    /**
     * Stays null until the loading code sets it. While it is null, isReady is false and getEcpm
     * returns 0.
     */
    public SplashAd splashAd;

    @Override
    public final void destroy() {
        if (this.splashAd != null) {
            this.splashAd.destroyAd();
        }
    }

    @Override
    public final double getEcpm() {
        // Price order is 0 when there is no ad, then the profit price unless it is -1.0, then the ad's bid price.
        if (this.splashAd == null) {
            return 0.0;
        } else if (this.adAdapter != null && this.adAdapter.getProfitPrice() != -1.0) {
            return this.adAdapter.getProfitPrice();
        }
        return getEcpm2();
    }

    /**
     * Exceptions from the SDK's price getter are caught and become 0, so a failing ad ranks last
     * and does not abort pricing.
     */
    @Override
    public final double getEcpm2() {
        try {
            return this.splashAd == null ? 0.0 : this.splashAd.getBidPrice();
        } catch (Exception e) {
            return 0.0;
        }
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

    /**
     * Same answer as isExpired, and the exact negation of isReady. A splash that stops being ready
     * is treated as both gone and stale.
     */
    @Override
    public final boolean isDestroy() {
        return this.splashAd == null || !this.splashAd.isReady();
    }

    @Override
    public final boolean isExpired() {
        return this.splashAd == null || !this.splashAd.isReady();
    }

    @Override
    public final boolean isReady() {
        return this.splashAd != null && this.splashAd.isReady();
    }

    @Override
    public final void showAd(ViewGroup container) {
        // With no ad, an unready ad or a null container, the splash is not shown. A render failure
        // with code 0 is reported instead, so the caller still learns the outcome.
        if (this.splashAd != null && this.splashAd.isReady() && container != null) {
            this.splashAd.showAd(container);
        } else {
            this.notifyRenderFail(0, "广告对象为空，渲染失败");
        }
    }

    @Override
    public final String getBidInfo() {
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
