/*
 * Maps Sigmob interstitial callbacks onto SigInterstitialAd. A load success submits the ad's
 * parsed eCPM as a price or falls back to a load check. Load and show errors become fail and
 * render-fail notices, and show, click and close are reported. Preload callbacks are ignored.
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;

public final class SigInterstitialListener implements WindNewInterstitialAdListener {

	public final SigInterstitialAd adapter;

	public SigInterstitialListener(SigInterstitialAd adapter) {
		this.adapter = adapter;
	}

	@Override public void onInterstitialAdLoadSuccess(String placementId) {
		if (adapter.interstitialAd != null) {
			double ecpm = 0;
			try {
				// getEcpm returns a string, and a parse failure leaves ecpm at 0, which routes to
				// verifyLoadResult. Example: "15.2" leads to loadWithPrice(15.2), while "" or null
				// leads to verifyLoadResult.
				ecpm = Double.parseDouble(adapter.interstitialAd.getEcpm());
			} catch (Exception ignored) {
			}
			if (ecpm > 0) {
				double price = 0;
				if (adapter.interstitialAd != null) {
					try {
						price = Double.parseDouble(adapter.interstitialAd.getEcpm());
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

	@Override public void onInterstitialAdPreLoadSuccess(String placementId) {
	}

	@Override public void onInterstitialAdPreLoadFail(String placementId) {
	}

	@Override public void onInterstitialAdLoadError(WindAdError adError, String placementId) {
		// A null error produces no call to the adapter.
		if (adError != null) {
			adapter.notifyFail(adError.getErrorCode(), adError.getMessage());
		}
	}

	@Override public void onInterstitialAdShow(String placementId) {
		adapter.reportAdShow();
	}

	@Override public void onInterstitialAdShowError(WindAdError adError, String placementId) {
		if (adError != null) {
			adapter.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
		}
	}

	@Override public void onInterstitialAdClicked(String placementId) {
		adapter.reportAdClick();
	}

	@Override public void onInterstitialAdClosed(String placementId) {
		adapter.notifyClosed();
	}
}
