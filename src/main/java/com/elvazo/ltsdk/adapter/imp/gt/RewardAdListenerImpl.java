/*
 * Passes the gt reward SDK's callbacks to one GtRewardAd, which is fixed at construction. On load
 * success it picks a pricing path from the bid price. Load and show errors become fail or
 * render-fail notices. Show, click, reward and close map onto the adapter's report, verify and
 * close calls.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import com.elvazo.ltsdk.gt.api.AdError;
import com.elvazo.ltsdk.gt.api.RewardAdListener;

/**
 * Forwards reward video SDK events to GtRewardAd.
 */
public final class RewardAdListenerImpl implements RewardAdListener {
    public final GtRewardAd adapter;

    public RewardAdListenerImpl(GtRewardAd adapter) {
        this.adapter = adapter;
    }

    /**
     * Reads adapter.rewardAd, so that field must be set before this fires. For example, a bid
     * price of 8 calls loadWithPrice(8), while 0 or a negative price calls verifyLoadResult.
     */
    @Override
    public final void onRewardAdLoadSuccess() {
        // A positive bid price takes the priced load path, otherwise plain verification.
        if (adapter.rewardAd.getBidPrice() > 0) {
            adapter.loadWithPrice(adapter.rewardAd.getBidPrice());
        } else {
            adapter.verifyLoadResult();
        }
    }

    @Override
    public final void onRewardAdLoadError(AdError adError) {
        // A null error is still reported as a failure with code 0, so the load does not hang
        // without an answer.
        if (adError != null) {
            adapter.notifyFail(adError.getErrorCode(), adError.getMessage());
        } else {
            adapter.notifyFail(0, "广告加载失败");
        }
    }

    @Override
    public final void onRewardAdShow() {
        adapter.reportAdShow();
    }

    @Override
    public final void onRewardAdShowError(AdError adError) {
        if (adError != null) {
            adapter.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
        } else {
            adapter.notifyRenderFail(0, "渲染失败");
        }
    }

    @Override
    public final void onRewardAdClick() {
        adapter.reportAdClick();
    }

    /**
     * The end of playback is not forwarded. The reward reaches the adapter only through
     * onRewardVerify.
     */
    @Override
    public final void onRewardAdPlayEnd() {
    }

    @Override
    public final void onRewardVerify() {
        adapter.verifyReward();
    }

    @Override
    public final void onRewardAdClosed() {
        adapter.notifyClosed();
    }
}
