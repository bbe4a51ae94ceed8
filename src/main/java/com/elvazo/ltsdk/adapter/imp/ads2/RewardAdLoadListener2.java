/*
 * Receives the reward ad load result and passes it to RewardVideoAdapter. A failure is logged and
 * reported with the SDK's code and message. A success stores the ad on the adapter and then
 * chooses the price path.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd;
import com.elvazo.ltadsdk.api.listener.SYRewardVideoAdLoaderListener;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class RewardAdLoadListener2 implements SYRewardVideoAdLoaderListener {

    public final RewardVideoAdapter adapter;

    public RewardAdLoadListener2(RewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRewardLoadFail(AdError adError) {
        SdkLogger.log("load reward ad status -1 = {%s; %s}", adError.getCode(), adError.getMessage());
        adapter.notifyFail(adError.getCode(), adError.getMessage());
    }

    @Override
    public void onRewardLoadSuccess(SYRewardVideoAd syRewardVideoAd) {
        SdkLogger.log("load reward ad status -1 = success");
        // Stored first so that loadWithPrice or verifyLoadResult, and later isReady and showAd,
        // see the loaded ad.
        adapter.rewardAd = syRewardVideoAd;
        // An eCPM of 0 or less takes the verifyLoadResult path, while an eCPM of 35 would call
        // loadWithPrice(35).
        if (syRewardVideoAd.getEcpm() > 0) {
            adapter.loadWithPrice(syRewardVideoAd.getEcpm());
        } else {
            adapter.verifyLoadResult();
        }
    }
}
