/*
 * Maps Sigmob reward video callbacks onto SigRewardVideoAdapter. A load success submits the parsed
 * eCPM as a price or falls back to verifyLoadResult. Play start and click are reported, close and
 * reward are forwarded, and load or play errors become fail and render-fail notices. Preload and
 * play-end events are ignored.
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

public final class SigRewardVideoListener implements WindRewardVideoAdListener {

	public final SigRewardVideoAdapter adapter;

	public SigRewardVideoListener(SigRewardVideoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override public void onRewardAdLoadSuccess(String placementId) {
		if (adapter.rewardVideoAd != null) {
			double ecpm = 0;
			try {
				// A parse failure, including one from a null eCPM, keeps ecpm at 0 and leads to
				// verifyLoadResult; only a positive value reaches loadWithPrice.
				ecpm = Double.parseDouble(adapter.rewardVideoAd.getEcpm());
			} catch (Exception ignored) {
			}
			if (ecpm > 0) {
				double price = 0;
				if (adapter.rewardVideoAd != null) {
					try {
						price = Double.parseDouble(adapter.rewardVideoAd.getEcpm());
					} catch (Exception ignored) {
					}
				}
				adapter.loadWithPrice(price);
			} else {
				adapter.verifyLoadResult();
			}
		} else {
			adapter.verifyLoadResult();
		}
	}

	@Override public void onRewardAdPreLoadSuccess(String placementId) {
	}

	@Override public void onRewardAdPreLoadFail(String placementId) {
	}

	/**
	 * Show is reported when playback starts, not when loading ends.
	 */
	@Override public void onRewardAdPlayStart(String placementId) {
		adapter.reportAdShow();
	}

	@Override public void onRewardAdPlayEnd(String placementId) {
	}

	@Override public void onRewardAdClicked(String placementId) {
		adapter.reportAdClick();
	}

	@Override public void onRewardAdClosed(String placementId) {
		adapter.notifyClosed();
	}

	/**
	 * windRewardInfo must not be null. verifyReward() runs only when isReward() returns true.
	 */
	@Override public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
		if (windRewardInfo.isReward()) {
			adapter.verifyReward();
		}
	}

	@Override public void onRewardAdLoadError(WindAdError adError, String placementId) {
		// Expects a non-null adError, whose code and message pass straight to notifyFail.
		adapter.notifyFail(adError.getErrorCode(), adError.getMessage());
	}

	@Override public void onRewardAdPlayError(WindAdError adError, String placementId) {
		adapter.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
	}
}
