/*
 * Adapts one loaded rewarded-video ad to the RewardVideoAdBase contract. RewardVideoLoadListener
 * stores the ad in rewardVideoAd, and readiness, expiry and price then read from it. showAd
 * attaches a RewardVideoInteractionListener and plays the video in the given activity. A null or
 * not-ready ad is reported as a render failure instead.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgRewardVideoAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

final public class RewardVideoAdapter extends RewardVideoAdBase {
    public PtgRewardVideoAd rewardVideoAd;

    public Context context;
    public LTAdSlot adSlot;

    /**
     * Makes one retry on failure: a second exception from getEcpm returns 0, as does a missing ad.
     */
    @Override
    public double getEcpm2() {
        if (rewardVideoAd == null) {
            return 0f;
        }
        long ecpm;
        try {
            ecpm = rewardVideoAd.getEcpm();
        } catch (Exception e) {
            try {
                ecpm = rewardVideoAd.getEcpm();
            } catch (Exception e2) {
                return 0f;
            }
        }
        return ecpm;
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

    @Override
    public void setBidToken(String token) {

    }

    @Override
    public void destroy() {
        if(rewardVideoAd!=null){
            rewardVideoAd.destroy();
        }
    }

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getEcpm() {
        if (rewardVideoAd == null) {
            return 0f;
        }
        // Returns the inherited adapter's profit price unless it is the -1 sentinel. Only then is
        // the network eCPM read, with the same single retry as getEcpm2.
        if (adapter != null && adapter.getProfitPrice() != -1) {
            return adapter.getProfitPrice();
        }
        long ecpm;
        try {
            ecpm = rewardVideoAd.getEcpm();
        } catch (Exception e) {
            try {
                ecpm = rewardVideoAd.getEcpm();
            } catch (Exception e2) {
                return 0f;
            }
        }
        return ecpm;
    }

    /**
     * Both this and isExpired are simply the inverse of isReady.
     */
    @Override
    public boolean isDestroy() {
        return rewardVideoAd == null || !rewardVideoAd.isReady();
    }

    @Override
    public boolean isExpired() {
        return rewardVideoAd == null || !rewardVideoAd.isReady();
    }

    @Override
    public boolean isReady() {
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    @Override
    public void showAd(Activity activity) {
        // Readiness is checked here as well, so an ad that loaded but is no longer ready fails
        // instead of being shown.
        if (rewardVideoAd == null || !rewardVideoAd.isReady()) {
            notifyRenderFail(0, "渲染失败");
            return;
        }
        // A fresh listener is attached on each show, so the callbacks for this playback report to
        // this adapter.
        rewardVideoAd.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
        rewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public void reportBiddingLoss(double lossPrice, String reason) {

    }

    @Override
    public void reportBiddingSuccess(double newPrice, double percent) {

    }

    @Override
    public String getBidToken() {
        return "";
    }
}
