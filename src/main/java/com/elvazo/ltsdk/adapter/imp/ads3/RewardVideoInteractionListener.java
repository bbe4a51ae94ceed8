/*
 * Forwards rewarded-video callbacks to its RewardVideoAdapter. Shows, clicks, skips, closes,
 * render errors and a verified reward each map to one adapter call, while start, pause, resume,
 * progress and completion are ignored.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import android.os.Bundle;

import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgRewardVideoAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;

public final class RewardVideoInteractionListener implements PtgRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoAdapter adapter;

    public RewardVideoInteractionListener(RewardVideoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onAdShow() {
		adapter.reportAdShow();
	}

	@Override
	public void onAdVideoBarClick() {
        adapter.reportAdClick();
    }

	@Override
	public void onVideoStart() {

	}

	@Override
	public void onVideoResume() {

	}

	@Override
	public void onVideoPause() {

	}

	@Override
	public void onVideoProgressUpdate(long l, long l1) {

	}

	@Override
	public void onVideoComplete() {

	}

	@Override
	public void onRewardVerify(boolean b, Bundle bundle) {
		// The bundle is not checked; only a call with the verify flag set leads to verifyReward.
		if (b) {
			adapter.verifyReward();
		}
	}

	@Override
	public void onRenderError(AdError adError) {
		// The network's error code and message are passed through unchanged as the render failure.
		adapter.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
	}

	@Override
	public void onSkippedVideo() {
		adapter.notifySkip();
	}

	/**
	 * A playback error is reported as a close, not a failure, and its code and message are
	 * dropped.
	 */
	@Override
	public void onVideoError(int i, String s) {
		adapter.notifyClosed();
	}

	@Override
	public void onAdClose() {
		adapter.notifyClosed();
	}
}
