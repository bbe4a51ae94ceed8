/*
 * Maps Sigmob splash callbacks onto SigSplashAdapter. A load success with a positive eCPM goes to
 * handleBidPrice, and any other load success goes to fetchBiddingResult. Show, click, skip and
 * close are forwarded, with show and click tagged by the adapter's sourceFlag. Load and show
 * errors become fail and render-fail notices.
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.WindAdError;

public final class SigSplashListener implements WindSplashADListener {

	public final SigSplashAdapter adapter;

	public SigSplashListener(SigSplashAdapter adapter) {
		this.adapter = adapter;
	}

	@Override public void onSplashAdLoadSuccess(String placementId) {
		if (adapter.splashAd != null) {
			double ecpm = 0;
			try {
				// Example: an eCPM of "20" calls handleBidPrice(20), while "0", "abc" or null
				// leaves ecpm at 0 and calls fetchBiddingResult.
				ecpm = Double.parseDouble(adapter.splashAd.getEcpm());
			} catch (Exception ignored) {
			}
			if (ecpm > 0) {
				double price = 0;
				if (adapter.splashAd != null) {
					try {
						price = Double.parseDouble(adapter.splashAd.getEcpm());
					} catch (Exception ignored) {
					}
				}
				adapter.handleBidPrice(price);
			} else {
				adapter.fetchBiddingResult();
			}
		} else {
			adapter.fetchBiddingResult();
		}
	}

	@Override public void onSplashAdShow(String placementId) {
		adapter.reportAdShow(adapter.sourceFlag);
	}

	@Override public void onSplashAdShowError(WindAdError adError, String placementId) {
		// Expects a non-null adError, whose code and message pass straight through, as in
		// onSplashAdLoadFail.
		adapter.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
	}

	@Override public void onSplashAdClick(String placementId) {
		adapter.reportAdClick(adapter.sourceFlag);
	}

	@Override public void onSplashAdClose(String placementId) {
		adapter.notifyClosed();
	}

	@Override public void onSplashAdSkip(String placementId) {
		adapter.notifySkip();
	}

	@Override public void onSplashAdLoadFail(WindAdError adError, String placementId) {
		adapter.notifyFail(adError.getErrorCode(), adError.getMessage());
	}
}
