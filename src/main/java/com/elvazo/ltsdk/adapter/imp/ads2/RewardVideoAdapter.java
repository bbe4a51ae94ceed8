/*
 * Holds a loaded SYRewardVideoAd for the mediation layer; RewardAdLoadListener2 sets the rewardAd
 * field, and readiness, expiry and pricing read it. Pricing prefers the base adapter's profit
 * price and otherwise reads the ad's eCPM, with any exception turned into 0. showAd attaches a
 * RewardAdInteractionListener before showing so that playback events flow back through this
 * adapter. The bidding members return 0 or empty values.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import android.app.Activity;

import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd;
import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdBase;

public final class RewardVideoAdapter extends RewardVideoAdBase {

    public SYRewardVideoAd rewardAd;

    @Override
    public double getEcpm2() {
        if (null == rewardAd) {
            return 0;
        }

        // If the first getEcpm call throws, it is tried once more; a second failure leaves 0.
        int ecpm = 0;
        try {
            ecpm = rewardAd.getEcpm();
        } catch (Exception e) {
            try {
                ecpm = rewardAd.getEcpm();
            } catch (Exception ignore) {
            }
        }
        return ecpm;
    }

    @Override
    public double getPrice2() {
        return 0;
    }

    @Override
    public double getBidFloor() {
        return 0;
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public double getMultiplier() {
        return 0;
    }

    @Override
    public void setBidToken(String token) {

    }

    @Override
    public String getBidToken() {
        return "";
    }

    @Override
    public void reportBiddingSuccess(double ecpm, double secondPrice) {

    }

    @Override
    public void reportBiddingLoss(double winnerEcpm, String lossReason) {

    }

    @Override
    public void destroy() {
        // The reference is kept after destroy, so isReady and isDestroy then depend on the ad's
        // own isValid.
        if (rewardAd != null)
            rewardAd.destroy();
    }

    @Override
    public double getProfitRate() {
        return 0;
    }

    @Override
    public double getEcpm() {
        try {
            // A profit price of -1 means none is set; any other value wins over the ad's eCPM.
            if (adapter != null && adapter.getProfitPrice() != -1)
                return adapter.getProfitPrice();

            // If rewardAd is null here, the exception is caught and 0 is returned. So a missing ad
            // with no profit price gives 0.
            return rewardAd.getEcpm();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean isDestroy() {
        if (rewardAd == null) {
            return true;
        }
        return !rewardAd.isValid();
    }

    @Override
    public boolean isExpired() {
        if (rewardAd == null) {
            return true;
        }
        return !rewardAd.isValid();
    }

    @Override
    public boolean isReady() {
        return rewardAd != null && rewardAd.isValid();
    }

    @Override
    public void showAd(Activity activity) {
        // With a null ad or a null activity, nothing is shown and no failure is reported.
        if (rewardAd != null && activity != null) {
            rewardAd.setAdInteractionListener(new RewardAdInteractionListener(this));
            rewardAd.show(activity);
        }
    }

}
