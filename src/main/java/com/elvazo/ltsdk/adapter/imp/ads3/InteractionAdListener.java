/*
 * Forwards interstitial interaction events to an InterstitialAd2. Dismissal goes to notifyClosed,
 * and a render error goes to notifyRenderFail with the SDK's code and message.
 * InterstitialAd2.showAd attaches a new instance of this listener each time it shows the ad.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgInteractionAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;

public final class InteractionAdListener
        implements PtgInteractionAd.AdInteractionListener {
    public final InterstitialAd2 interstitial;

    public InteractionAdListener(InterstitialAd2 interstitialAd2) {
        this.interstitial = interstitialAd2;
    }

    @Override
    public final void onAdClicked() {
        // A click goes to reportAdClick, not to a click notification.
        this.interstitial.reportAdClick();
    }

    @Override
    public final void onAdDismiss() {
        this.interstitial.notifyClosed();
    }

    @Override
    public final void onAdShow() {
        // The show is reported through reportAdShow.
        this.interstitial.reportAdShow();
    }

    @Override
    public final void onRenderError(AdError adError) {
        this.interstitial.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
    }
}
