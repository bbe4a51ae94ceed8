/*
 * Receives load and display events from the interstitial ad and forwards them to the
 * JuTuiInterstitialAdapter given at construction. Loaded bidding data is written into the adapter
 * before the load outcome is decided.
 */
package com.elvazo.ltsdk.adapter.imp.ta;

import com.elvazo.ltsdk.ta.core.interstitial.JuTuiInterstitialListener;
import com.elvazo.ltsdk.ta.core.modle.AdError;
import com.elvazo.ltsdk.ta.core.modle.IJuTuiBiddingAdData;

public final class JuTuiInterstitialCallback implements JuTuiInterstitialListener {

    public final JuTuiInterstitialAdapter adapter;

    public JuTuiInterstitialCallback(JuTuiInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(IJuTuiBiddingAdData data) {
        // Stored before the null check, so a null result also clears any earlier bidding data on
        // the adapter.
        adapter.biddingAdData = data;
        if (data != null) {
            // A positive eCPM goes to loadWithPrice, and zero or negative goes to
            // verifyLoadResult; for example, an eCPM of 0 never reaches loadWithPrice.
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
    public final void onNoAd(AdError error) {
        if (error != null) {
            adapter.notifyFail(error.getCode(), error.getMessage());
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
    public final void onAdDismissed() {
        adapter.notifyClosed();
    }

    @Override
    public final void onShowError(AdError error) {
        // A show error with a null AdError is dropped, so nothing is reported in that case.
        if (error != null) {
            adapter.notifyRenderFail(error.getCode(), error.getMessage());
        }
    }
}
