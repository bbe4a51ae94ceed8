/*
 * Routes InterstitialAdListener callbacks to the InterstitialAdapter. Click, close and show are
 * reported directly, and load and show errors are forwarded with their code and message, or with
 * code 0 and a fixed text when the error is null. The cached and play-end callbacks are ignored.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import com.elvazo.ltsdk.gt.api.AdError;
import com.elvazo.ltsdk.gt.api.InterstitialAdListener;

public final class InterstitialListener implements InterstitialAdListener {
    public final InterstitialAdapter adapter;

    public InterstitialListener(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onInterstitialAdClick() {
        adapter.reportAdClick();
    }

    public final void onInterstitialAdClosed() {
        adapter.notifyClosed();
    }

    public final void onInterstitialAdLoadError(AdError adError) {
        if (adError != null) {
            adapter.notifyFail(adError.getErrorCode(), adError.getMessage());
        } else {
            adapter.notifyFail(0, "广告加载失败");
        }
    }

    public final void onInterstitialAdLoadSuccess() {
        // Reads adapter.interstitialAd, so that field must be assigned before loading. A positive
        // bid price such as 1.2 goes to loadWithPrice(1.2), and zero or less goes to
        // verifyLoadResult.
        if (adapter.interstitialAd.getBidPrice() > 0) {
            adapter.loadWithPrice(adapter.interstitialAd.getBidPrice());
        } else {
            adapter.verifyLoadResult();
        }
    }

    public final void onInterstitialAdShow() {
        adapter.reportAdShow();
    }

    public final void onInterstitialAdShowError(AdError adError) {
        if (adError != null) {
            adapter.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
        } else {
            adapter.notifyRenderFail(0, "渲染失败");
        }
    }

    public final void onInterstitialAdLoadCached() {
    }


    public final void onInterstitialAdPlayEnd() {
    }
}
