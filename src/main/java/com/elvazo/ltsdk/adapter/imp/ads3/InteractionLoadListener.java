/*
 * Receives the interstitial load result for an InterstitialAd2. SDK errors go to notifyFail with
 * their code and message, and a null ad fails with code 0 and a fixed message. A loaded ad is
 * stored in interactionAd before pricing, so it is already set when the next call runs.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgInteractionAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;
import com.elvazo.ltsdk.core.fy.adsdk.lib.provider.PtgAdNative;

public final class InteractionLoadListener
        implements PtgAdNative.InteractionExpressAdListener {
    public final InterstitialAd2 interstitial;

    public InteractionLoadListener(InterstitialAd2 interstitialAd2) {
        this.interstitial = interstitialAd2;
    }

    @Override
    public final void onError(AdError adError) {
        this.interstitial.notifyFail(adError.getErrorCode(), adError.getMessage());
    }

    @Override
    public final void onInteractionAdLoad(PtgInteractionAd ptgInteractionAd) {
        if (ptgInteractionAd == null) {
            this.interstitial.notifyFail(0, "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0cad obj = null");
            return;
        }
        this.interstitial.interactionAd = ptgInteractionAd;
        // For example, an ecpm of 80 calls loadWithPrice(80), while an ecpm of 0 or below calls
        // verifyLoadResult().
        if (ptgInteractionAd.getEcpm() > 0L) {
            this.interstitial.loadWithPrice(ptgInteractionAd.getEcpm());
            return;
        }
        this.interstitial.verifyLoadResult();
    }
}
