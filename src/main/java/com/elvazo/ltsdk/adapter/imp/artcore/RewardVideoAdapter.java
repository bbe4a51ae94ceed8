/*
 * Wraps an ad object from the art core library as a reward video ad for the base class. Readiness,
 * expiry and destroyed state all come from the wrapped ad's isAdValid check. showAd hands the
 * activity to that ad or reports a render failure, and the two eCPM getters read the price from
 * the ad's data. Bidding hooks do nothing, and the bid floor, multiplier and profit rate are fixed
 * at 0. Fields are public and are filled in from outside before these methods are used.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdBase;
import com.elvazo.ltsdk.art.core.ad.reward.RewardVideoAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class RewardVideoAdapter extends RewardVideoAdBase {

    public Context context;
    /**
     * The wrapped ad; while it is null, every state check reports not ready and both price getters
     * return 0.
     */
    public RewardVideoAd rewardVideoAd;
    public LTAdSlot adSlot;

    @Override
    public double getBidFloor() {
        return 0;
    }

    @Override
    public double getMultiplier() {
        return 0;
    }

    @Override
    public void destroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    @Override
    public double getProfitRate() {
        return 0;
    }

    @Override
    public double getEcpm() {
        if (rewardVideoAd == null) {
            return 0;
        }
        
        // A profit price other than -1 on the inherited adapter replaces the ad's own price, and
        // -1 means no override. Example: a profit price of 3.5 returns 3.5 even if the ad's data
        // says 8.
        if (null != adapter && adapter.getProfitPrice() != -1) {
            return adapter.getProfitPrice();
        }
        try {
            return rewardVideoAd.getData().getPrice();
        } catch (Exception e) {

        }

        // read the price once more before falling back to 0
        try {
            return rewardVideoAd.getData().getPrice();
        } catch (Exception e) {

        }

        return 0;
    }

    @Override
    public boolean isDestroy() {
        return !(rewardVideoAd != null && rewardVideoAd.isAdValid());
    }

    @Override
    public boolean isExpired() {
        return !(rewardVideoAd != null && rewardVideoAd.isAdValid());
    }

    @Override
    public boolean isReady() {
        return (rewardVideoAd != null) && rewardVideoAd.isAdValid();
    }

    @Override
    public void showAd(Activity activity) {
        // The finishing check avoids showing on an activity that is being torn down; any failing
        // condition goes to notifyRenderFail with code 0 instead of calling the ad.
        if (rewardVideoAd == null || !rewardVideoAd.isAdValid() || activity == null || activity.isFinishing()) {
            notifyRenderFail(0, "激励视频渲染失败");
            return;
        }
        rewardVideoAd.showAd(activity);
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
    public void reportBiddingSuccess(double price, double s2) {

    }

    @Override
    public void reportBiddingLoss(double price, String adn) {

    }

    @Override
    public double getPrice2() {
        return 0;
    }

    @Override
    public double getEcpm2() {
        // Unlike getEcpm, this reads only the ad's own price and skips the profit price override,
        // so the two getters can return different values.
        if (rewardVideoAd == null) {
            return 0;
        }
        try {
            return rewardVideoAd.getData().getPrice();
        } catch (Exception e) {

        }

        // read the price once more before falling back to 0
        try {
            return rewardVideoAd.getData().getPrice();
        } catch (Exception e) {

        }

        return 0;
    }
}
