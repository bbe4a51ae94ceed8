/*
 * Receives the load result of a rewarded video and hands the outcome to RewardVideoAdapter.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgRewardVideoAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;
import com.elvazo.ltsdk.core.fy.adsdk.lib.provider.PtgAdNative;

public final class RewardVideoLoadListener implements PtgAdNative.RewardVideoAdListener {

    public final RewardVideoAdapter adapter;

    public RewardVideoLoadListener(RewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(AdError error) {
        adapter.notifyFail(error.getErrorCode(), error.getMessage());
    }

    @Override
    public void onRewardVideoAdLoad(PtgRewardVideoAd rewardVideoAd) {
        // A successful callback with no ad object is treated as a load failure with code 0.
        if (rewardVideoAd == null) {
            adapter.notifyFail(0, "广告加载失败，ad obj = null");
            return;
        }
        // The ad is stored first, so adapter methods reached from loadWithPrice or
        // verifyLoadResult already find it. A positive eCPM such as 120 leads to
        // loadWithPrice(120), while 0 or below leads to verifyLoadResult.
        adapter.rewardVideoAd = rewardVideoAd;
        if (rewardVideoAd.getEcpm() > 0) {
            adapter.loadWithPrice(rewardVideoAd.getEcpm());
        } else {
			adapter.verifyLoadResult();
		}
	}
}
