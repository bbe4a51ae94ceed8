/*
 * Forwards playback events from a shown SYRewardVideoAd to the RewardVideoAdapter that created it.
 * Show and click are reported, a video error becomes a render failure with the SDK's code and
 * message, close sends a close notification, and reward arrival starts reward verification. The ad
 * argument of each callback is ignored.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd;

import java.util.Collections;
import java.util.Map;

public final class RewardAdInteractionListener implements SYRewardVideoAd.AdInteractionListener {

    public final RewardVideoAdapter adapter;

    public RewardAdInteractionListener(RewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRewardAdShow(SYRewardVideoAd sySplashAd) {
        adapter.reportAdShow();
    }

    @Override
    public void onRewardAdClick(SYRewardVideoAd sySplashAd) {
        adapter.reportAdClick();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError(SYRewardVideoAd sySplashAd, AdError adError) {
        adapter.notifyRenderFail(adError.getCode(), adError.getMessage());
    }

    @Override
    public void onRewardAdClose(SYRewardVideoAd sySplashAd) {
        adapter.notifyClosed();
    }

    @Override
    public void onRewardArrived(SYRewardVideoAd sySplashAd) {
        Map map = Collections.EMPTY_MAP;
        adapter.verifyReward();
    }
}
