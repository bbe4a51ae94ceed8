/*
 * Receives the splash load outcome. Timeouts, errors and a null ad become notifyFail calls, and a
 * loaded ad is stored on the adapter before it is priced.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgSplashAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;
import com.elvazo.ltsdk.core.fy.adsdk.lib.provider.PtgAdNative;

public final class SplashLoadListener implements PtgAdNative.SplashAdListener {

    public final SplashAdapter adapter;

    public SplashLoadListener(SplashAdapter adapter) {
		this.adapter = adapter;
    }

	@Override
	public void onTimeout() {
		adapter.notifyFail(0, "广告加载超时");
	}

	@Override
	public void onError(AdError error) {
		adapter.notifyFail(error.getErrorCode(), error.getMessage());
	}

	@Override
	public void onSplashAdLoad(PtgSplashAd ad) {
		if (ad == null) {
			adapter.notifyFail(0, "广告加载失败，ad obj = null");
			return;
		}
		adapter.splashAd = ad;
		// A positive eCPM, say 80, goes to handleBidPrice(80); 0 or below leads to
		// fetchBiddingResult instead.
		if (ad.getEcpm() > 0) {
			adapter.handleBidPrice(ad.getEcpm());
		} else {
			adapter.fetchBiddingResult();
		}
	}
}
