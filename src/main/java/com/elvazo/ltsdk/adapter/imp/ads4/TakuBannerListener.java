/*
 * Forwards banner callbacks from the third-party API to the owning TakuBannerAd. Clicks, shows and
 * closes map one to one, and load failures become notifyFail with a numeric code. A finished load
 * either passes the ad's eCPM on to loadWithPrice or falls back to verifyLoadResult. It reads
 * bannerAd.bannerView, so that field must be set before the load callback fires.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBBannerListener;

public final class TakuBannerListener implements LMBBannerListener {
    public final TakuBannerAd bannerAd;

    public TakuBannerListener(TakuBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    public final void onAdClick() {
        bannerAd.reportAdClick();
    }

    public final void onAdClose() {
        bannerAd.notifyClosed();
    }

    /**
     * Error codes arrive as strings, and a code that does not parse as an integer, such as an
     * empty or null one, falls back to code 0 with the same message; a null error uses a fixed
     * message.
     */
    public final void onAdLoadFail(AdError error) {
        if(error != null){
            try {
                bannerAd.notifyFail(Integer.parseInt(error.getCode()), error.getErrorInfo());
            } catch (Exception e) {
                bannerAd.notifyFail(0, error.getErrorInfo());
            }
        }else{
            bannerAd.notifyFail(0, "banner load fail");
        }
    }

    public final void onAdLoaded() {
        if(bannerAd.bannerView != null){
            if (bannerAd.bannerView.getLMBAd() != null) {
                if (bannerAd.bannerView.getLMBAd().getEcpmInfo() != null) {
                    double ecpm = bannerAd.bannerView.getLMBAd().getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT);
                    // Only a positive eCPM is passed on; 0, a negative value or a missing ad or
                    // eCPM info goes to verifyLoadResult, leaving the outcome to the base class
                    // without a price.
                    if (ecpm > 0) {
                        bannerAd.loadWithPrice(bannerAd.bannerView.getLMBAd().getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT));
                        return;
                    }
                }
            }
        }
        bannerAd.verifyLoadResult();
    }

    public final void onAdShow() {
        bannerAd.reportAdShow();
    }

    public final void onDeeplinkCallback(boolean result) {

    }
}
