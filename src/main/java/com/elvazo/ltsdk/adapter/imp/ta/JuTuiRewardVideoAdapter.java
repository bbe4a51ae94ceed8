/*
 * Holds a JuTuiRewardVideoAd and its bidding data for the reward-video base class, in the same way
 * as the interstitial adapter. The companion callback writes biddingAdData on load, and readiness,
 * expiry and show all depend on the ad's isValid result. Price fields other than eCPM come from
 * RandomUtil.nextRandom, and the bidding hooks do nothing.
 */
package com.elvazo.ltsdk.adapter.imp.ta;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.ta.core.modle.IJuTuiBiddingAdData;
import com.elvazo.ltsdk.ta.core.reward.JuTuiRewardVideoAd;

public final class JuTuiRewardVideoAdapter extends RewardVideoAdBase {

    public JuTuiRewardVideoAd rewardVideoAd;
    public IJuTuiBiddingAdData biddingAdData;

    @Override
    public final double getEcpm2() {
        // Gives 0 whenever no load result has been stored.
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
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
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
     * A profit price of -1 means unset and falls through to the ad's own eCPM. Missing bidding
     * data forces 0 regardless of the profit price.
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
        // A null ad reads as destroyed and expired, so these two checks always agree with each
        // other and disagree with isReady.
        return rewardVideoAd == null || !rewardVideoAd.isValid();
    }

    @Override
    public final boolean isExpired() {
        return rewardVideoAd == null || !rewardVideoAd.isValid();
    }

    @Override
    public final boolean isReady() {
        return rewardVideoAd != null && rewardVideoAd.isValid();
    }

    @Override
    public final void showAd(Activity activity) {
        // The validity check guards against showing a stale ad; if it fails, the call returns
        // without notifying anyone.
        if (rewardVideoAd != null && rewardVideoAd.isValid()) {
            rewardVideoAd.show(activity);
        }
    }
}
