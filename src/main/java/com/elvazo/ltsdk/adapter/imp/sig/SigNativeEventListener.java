/*
 * Forwards exposure and click callbacks from a bound native ad to the SigDrawAd that created this
 * listener in showAd, ignoring error and detail-page events.
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;

public final class SigNativeEventListener implements NativeADEventListener {
    public final SigDrawAd supply;

    public SigNativeEventListener(SigDrawAd sigDrawAd) {
        this.supply = sigDrawAd;
    }

    @Override
    public void onAdExposed() {
        supply.reportAdShow();
    }

    @Override
    public void onAdClicked() {
        supply.reportAdClick();
    }

    @Override
    public void onAdError(WindAdError windAdError) {
    }

    @Override
    public void onAdDetailShow() {
    }

    @Override
    public void onAdDetailDismiss() {
    }
}
