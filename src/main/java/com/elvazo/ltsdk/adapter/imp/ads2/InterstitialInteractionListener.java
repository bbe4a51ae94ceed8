/*
 * Relays interstitial ad events from the SDK to the FangGeInterstitialAdapter given at
 * construction. Show is reported through reportAdShow, and close and render failure become
 * notifications. FangGeInterstitialAdapter.showAd attaches a new instance each time before showing
 * the ad.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYInterstitialAd;

public final class InterstitialInteractionListener implements SYInterstitialAd.AdInteractionListener {

    public final FangGeInterstitialAdapter adapter;

    public InterstitialInteractionListener(FangGeInterstitialAdapter fangGeInterstitialAdapter) {
        this.adapter = fangGeInterstitialAdapter;
    }

    @Override
    public final void onInterstitialAdShow(SYInterstitialAd syInterstitialAd) {
        adapter.reportAdShow();
    }

    @Override
    public final void onInterstitialAdClose(SYInterstitialAd syInterstitialAd) {
        adapter.notifyClosed();
    }

    @Override
    public final void onInterstitialAdClick(SYInterstitialAd syInterstitialAd) {
        // A click is reported through reportAdClick.
        adapter.reportAdClick();
    }

    @Override
    public final void onInterstitialAdRenderFail(SYInterstitialAd syInterstitialAd, AdError adError) {
        // The AdError is unpacked into its code and message, so notifyRenderFail never receives
        // the SDK object.
        adapter.notifyRenderFail(adError.getCode(), adError.getMessage());
    }
}
