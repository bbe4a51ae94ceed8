/*
 * Holds one loaded rewarded video ad and answers the RewardVideoAdBase queries from it. Readiness,
 * expiry and destruction all come down to whether rewardedVideoAd is non-null, and destroy clears
 * it. Prices are read from the ad's ECPM info in RMB cents unless the inherited adapter has a
 * profit price other than -1. Load and play events arrive through RewardVideoListener, which reads
 * rewardedVideoAd directly.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAd;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAdEcpmInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBRewardedVideoAd;

public final class RewardVideoAdapter extends RewardVideoAdBase {
    /**
     * Set after loading; showAd, readEcpm and the listener's load callback all read it.
     */
    public LMBRewardedVideoAd rewardedVideoAd;

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getMultiplier() {
        return RandomUtil.nextRandom();
    }

    /**
     * 广告底价
     */
    @Override
    public double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    /**
     * 广告的 ecpm
     */
    @Override
    public double getEcpm2() {
        return readEcpm();
    }

    @Override
    public double getPrice2() {
        return RandomUtil.nextRandom();
    }

    /**
     * 广告是否即将过期
     */
    @Override
    public boolean isExpired() {
        return rewardedVideoAd == null;
    }

    /**
     * 广告的真实 ecpm 价格
     */
    @Override
    public double getEcpm() {
        // A profit price of 80 returns 80; -1 falls back to the ad's own ECPM.
        return adapter != null && adapter.getProfitPrice() != -1 ? adapter.getProfitPrice() : readEcpm();
    }

    @Override
    public void destroy() {
        // Nulling after release keeps isReady false afterwards and turns a second destroy into a
        // no-op.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.onDestroy();
            rewardedVideoAd = null;
        }
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public boolean isDestroy() {
        return rewardedVideoAd == null;
    }

    @Override
    public boolean isReady() {
        // Readiness here is only a non-null check; the ad's own ready flag is not queried, unlike
        // in the draw adapter.
        return rewardedVideoAd != null;
    }

    /**
     * Returns the ECPM in RMB cents, or 0 when any link in the chain is null or the lookup throws.
     */
    public double readEcpm() {
        try {
            if (rewardedVideoAd != null) {
                LMBAd ltAd = rewardedVideoAd.getLMBAd();
                if (ltAd != null) {
                    LMBAdEcpmInfo ecpmInfo = ltAd.getEcpmInfo();
                    if (ecpmInfo != null) {
                        return ecpmInfo.getEcpm(LMBAdConst.CURRENCY.RMB_CENT);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void showAd(Activity activity) {
        // With no ad, the call does nothing and reports nothing; play failures are reported only
        // through the listener.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.show(activity);
        }
    }

    @Override
    public void setBidToken(String bidToken) {

    }

    @Override
    public String getBidToken() {
        return "";
    }

    @Override
    public void reportBiddingLoss(double winPrice, String lossReason) {

    }

    @Override
    public void reportBiddingSuccess(double bidPrice, double secondPrice) {

    }

}
