/*
 * Wraps a Sigmob WindRewardVideoAd for the reward video base class. Readiness, expiry and
 * destroyed state follow the ad's isReady, the price getters parse the ad's eCPM string, and
 * showAd plays the ad with a fixed scene option map. The bid floor, multiplier, profit rate and
 * second price all return RandomUtil.nextRandom(), and the bidding hooks do nothing.
 * SigRewardVideoListener receives the ad's events and calls back into this object.
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import java.util.HashMap;

public final class SigRewardVideoAdapter extends RewardVideoAdBase {

    /**
     * Set from outside before use; SigRewardVideoListener reads it on load success to get the
     * price.
     */
    public WindRewardVideoAd rewardVideoAd;

    @Override
    public double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getMultiplier() {
        return RandomUtil.nextRandom();
    }

    @Override
    public void destroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getEcpm() {
        try {
            // A profit price other than -1 takes precedence over the ad's eCPM. With no override,
            // a null eCPM gives 0, and any exception, including one from an unparsable string or a
            // null ad, is caught and also gives 0.
            if (adapter != null && adapter.getProfitPrice() != -1) {
                return adapter.getProfitPrice();
            }
            if (rewardVideoAd.getEcpm() == null) {
                return 0;
            }
            return Double.parseDouble(rewardVideoAd.getEcpm());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public boolean isDestroy() {
        if (rewardVideoAd != null) {
            return !rewardVideoAd.isReady();
        }
        return true;
    }

    @Override
    public boolean isExpired() {
        if (rewardVideoAd != null) {
            return !rewardVideoAd.isReady();
        }
        return true;
    }

    @Override
    public boolean isReady() {
        if (rewardVideoAd != null) {
            return rewardVideoAd.isReady();
        }
        return false;
    }

    @Override
    public void showAd(Activity activity) {
        // The scene id and description are both "test" on every show, and the activity argument is
        // not passed to the ad.
        HashMap<String, String> options_option = new HashMap<>();
        options_option.put("scene_id", "test");
        options_option.put("scene_desc", "test");
        rewardVideoAd.show(options_option);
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
        return RandomUtil.nextRandom();
    }

    @Override
    public double getEcpm2() {
        try {
            // Parses the same way as getEcpm but without the profit price override. Example: an
            // eCPM of "9.8" gives 9.8 here even when an override of 5 makes getEcpm return 5.
            if (rewardVideoAd.getEcpm() == null) {
                return 0;
            }
            return Double.parseDouble(rewardVideoAd.getEcpm());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
