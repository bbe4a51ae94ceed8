/*
 * Receives load and render callbacks for an art core splash ad and drives SplashAdapter. A
 * successful load stores the ad and then either submits its price or asks for a bidding result.
 * Load and ad failures become notifyFail calls, with code 0 and a fixed message when no error
 * object arrives. A successful render attaches a SplashInteractionForwarder so that later events
 * reach the adapter.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import com.elvazo.ltsdk.art.core.ad.splash.ISplashAd;
import com.elvazo.ltsdk.art.core.ad.splash.SplashAdLoadListener;
import com.elvazo.ltsdk.art.core.utils.AdError;

public final class SplashLoadForwarder implements SplashAdLoadListener {

	public final SplashAdapter adapter;

	public SplashLoadForwarder(SplashAdapter adapter) {
		this.adapter = adapter;
	}

	@Override public void onLoadSuccess(Object ad) {
		var splashObj = (ISplashAd) ad;
		if (splashObj != null) {
			adapter.splashAd = splashObj;
			if (splashObj.getData() != null) {
				// A positive price goes to handleBidPrice; a price of 0 or less, or missing data,
				// falls back to fetchBiddingResult. Example: price 12 calls handleBidPrice(12),
				// and price 0 calls fetchBiddingResult.
				if (splashObj.getData().getPrice() > 0) {
					adapter.handleBidPrice(splashObj.getData().getPrice());
				} else {
					adapter.fetchBiddingResult();
				}
			} else {
				adapter.fetchBiddingResult();
			}
		} else {
			adapter.notifyFail(0, "ms not ad..");
		}
	}

	@Override public void onLoadFail(AdError adError) {
		if (adError != null) {
			adapter.notifyFail(adError.getCode(), adError.getMessage());
		} else {
			adapter.notifyFail(0, "ltmb - ms - load error");
		}
	}

	@Override public void onAdFail(Object ad, AdError adError, int adSource) {
		ISplashAd adExt = (ISplashAd) ad;
		if (adError != null) {
			adapter.notifyFail(adError.getCode(), adError.getMessage());
		} else {
			adapter.notifyFail(0, "ltmb - ms - error");
		}
	}

	@Override public void onRenderSuccess(Object obj) {
		var ad = (ISplashAd) obj;
		if (ad == null) {
			return;
		}
		// Interaction events are forwarded only after render succeeds, because the listener is
		// attached here.
		ad.setInteractionListener(new SplashInteractionForwarder(this));
	}
}
