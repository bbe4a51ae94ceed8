/*
 * Adapts one reward video from the gt API to the SDK's reward video base, so that a loader can
 * price it, check it and show it the same way it handles any other network's ad. The wrapped ad's
 * isReady is the single source for the readiness, expiry and destroy answers. RewardAdListenerImpl
 * feeds the SDK's load and show events into this object. Set rewardAd before the SDK reports load
 * success, because the listener reads its bid price at that point.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.gt.api.RewardAd;

/**
 * Wraps one RewardAd. Null means not loaded, and every readiness check treats null as unusable.
 */
public final class GtRewardAd extends RewardVideoAdBase {
    /**
     * Set by the loading code. While it is null, isReady is false and both price getters return 0.
     */
    public RewardAd rewardAd;

    @Override
    public final void destroy() {
        if (this.rewardAd != null) {
            this.rewardAd.destroyAd();
        }
    }

    @Override
    public final double getEcpm() {
        // Price order is 0 when there is no ad, then the profit price unless it is -1.0, then the ad's bid price.
        if (this.rewardAd == null) {
            return 0.0;
        } else if (this.adapter != null && this.adapter.getProfitPrice() != -1.0) {
            return this.adapter.getProfitPrice();
        }
        return getEcpm2();
    }

    /**
     * Any exception from the SDK's price getter is caught and turned into 0. A broken ad then
     * ranks as the cheapest instead of breaking the price comparison.
     */
    @Override
    public final double getEcpm2() {
        try {
            return this.rewardAd == null ? 0.0 : this.rewardAd.getBidPrice();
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
     * Both isDestroy and isExpired are the exact negation of isReady. An ad that stops being ready
     * therefore counts as destroyed and as expired at the same moment.
     */
    @Override
    public final boolean isDestroy() {
        return this.rewardAd == null || !this.rewardAd.isReady();
    }

    @Override
    public final boolean isExpired() {
        return this.rewardAd == null || !this.rewardAd.isReady();
    }

    @Override
    public final boolean isReady() {
        return this.rewardAd != null && this.rewardAd.isReady();
    }

    @Override
    public final void showAd(Activity activity) {
        // If the ad is missing or not ready, or the activity is null, nothing is shown. A render
        // failure with code 0 is sent instead, so the caller still gets an outcome.
        if (this.rewardAd != null && this.rewardAd.isReady() && activity != null) {
            this.rewardAd.showAd(activity);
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
