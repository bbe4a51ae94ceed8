/*
 * Translates reward-video events into calls on the JuTuiRewardVideoAdapter passed in. The load
 * outcome is chosen from the loaded data's eCPM, and playback events map to show, click, reward,
 * skip and close reports. Caching and completion events are ignored.
 */
package com.elvazo.ltsdk.adapter.imp.ta;

import com.elvazo.ltsdk.ta.core.modle.AdError;
import com.elvazo.ltsdk.ta.core.modle.IJuTuiBiddingAdData;
import com.elvazo.ltsdk.ta.core.reward.JuTuiRewardVideoAdListener;

import java.util.HashMap;

public final class JuTuiRewardVideoCallback implements JuTuiRewardVideoAdListener {

    public final JuTuiRewardVideoAdapter adapter;

    public JuTuiRewardVideoCallback(JuTuiRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(IJuTuiBiddingAdData data) {
        // Assigned even when null, so a failed load leaves the adapter without stale bidding data.
        adapter.biddingAdData = data;
        if (data != null) {
            // A strictly positive eCPM is passed to loadWithPrice; 0 or below takes the
            // verifyLoadResult path instead.
            if (data.getEcpm() > 0) {
                adapter.loadWithPrice(data.getEcpm());
            } else {
                adapter.verifyLoadResult();
            }
        } else {
            adapter.notifyFail(0, "广告加载失败");
        }
    }

    @Override
    public final void onVideoCached() {
        // do nothing
    }

    @Override
    public final void onNoAd(AdError data) {
        if (data != null) {
            adapter.notifyFail(data.getCode(), data.getMessage());
        } else {
            adapter.notifyFail(0, "广告加载失败");
        }
    }

    @Override
    public final void onAdPresent() {
        adapter.reportAdShow();
    }

    @Override
    public final void onAdClicked() {
        adapter.reportAdClick();
    }

    @Override
    public final void onVideoAdComplete() {
        // do nothing
    }

    @Override
    public final void onVideoRewarded() {
        new HashMap<>();
        // The reward is granted through verifyReward only on this event; completion alone grants
        // nothing.
        adapter.verifyReward();
    }

    @Override
    public final void onVideoSkipped() {
        // A skip is reported separately, and closing still arrives later through onAdDismissed.
        adapter.notifySkip();
    }

    @Override
    public final void onAdDismissed() {
        adapter.notifyClosed();
    }

    @Override
    public final void onShowError(AdError data) {
        // Without an AdError the show failure is not reported.
        if (data != null) {
            adapter.notifyRenderFail(data.getCode(), data.getMessage());
        }
    }
}
