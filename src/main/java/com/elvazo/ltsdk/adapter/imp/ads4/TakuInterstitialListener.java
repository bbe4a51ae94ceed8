/*
 * Relays interstitial callbacks from the third-party API to TakuInterstitialAd. Click, show and
 * close map directly to the matching reports, and load and show failures become notifyFail and
 * notifyRenderFail with an integer code. A completed load passes a positive eCPM on to
 * loadWithPrice or otherwise asks the ad to verifyLoadResult. Video start, video end and deeplink
 * events are received but ignored.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBInterstitialListener;

public final class TakuInterstitialListener implements LMBInterstitialListener {
    public final TakuInterstitialAd interstitialAd;

    public TakuInterstitialListener(TakuInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public final void onAdClick() {
        interstitialAd.reportAdClick();
    }

    public final void onAdClose() {
        interstitialAd.notifyClosed();
    }

    /**
     * Non-numeric codes fall back to 0 while keeping the message, and a null error is reported
     * with a fixed message.
     */
    public final void onAdLoadFail(AdError error) {
        if(error != null){
            try {
                interstitialAd.notifyFail(Integer.parseInt(error.getCode()), error.getErrorInfo());
            } catch (Exception e) {
                interstitialAd.notifyFail(0, error.getErrorInfo());
            }
        }else{
            interstitialAd.notifyFail(0, "interstitial load fail");
        }
    }

    /**
     * Reads interstitialAd.interstitialView, so that field has to be assigned before the SDK calls
     * back; a null view, null ad, null eCPM info or an eCPM of 0 or below all end in
     * verifyLoadResult.
     */
    public final void onAdLoaded() {
        if(interstitialAd.interstitialView != null){
            if (interstitialAd.interstitialView.getLMBAd() != null) {
                if (interstitialAd.interstitialView.getLMBAd().getEcpmInfo() != null) {
                    double ecpm = interstitialAd.interstitialView.getLMBAd().getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT);
                    if (ecpm > 0) {
                        interstitialAd.loadWithPrice(interstitialAd.interstitialView.getLMBAd().getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT));
                        return;
                    }
                }
            }
        }
        interstitialAd.verifyLoadResult();
    }

    public final void onAdShow() {
        interstitialAd.reportAdShow();
    }

    /**
     * A null show error is dropped without any report, unlike a null load error, which still
     * produces notifyFail.
     */
    public final void onAdShowFail(AdError error) {
        if(error != null){
            try {
                interstitialAd.notifyRenderFail(Integer.parseInt(error.getCode()), error.getErrorInfo());
            } catch (Exception e) {
                interstitialAd.notifyRenderFail(0, error.getErrorInfo());
            }
        }
    }

    public final void onAdVideoEnd() {

    }

    public final void onAdVideoStart() {

    }

    public final void onDeeplinkCallback(boolean result) {

    }

}
