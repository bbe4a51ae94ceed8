/*
 * Receives the banner load result and updates the ExpressBannerAd. Errors go to notifyFail with
 * the SDK's code and message, and a null ad fails with code 0. A non-null ad is stored in nativeAd
 * first; then a positive ecpm goes to loadWithPrice, and zero or below goes to verifyLoadResult.
 * Unlike the draw load listener, this one reports no material.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgNativeExpressAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;
import com.elvazo.ltsdk.core.fy.adsdk.lib.provider.PtgAdNative;

public final class ExpressLoadListener
        implements PtgAdNative.NativeExpressAdListener {
    public final ExpressBannerAd banner;

    public ExpressLoadListener(ExpressBannerAd expressBannerAd) {
        this.banner = expressBannerAd;
    }

    @Override
    public final void onError(AdError adError) {
        this.banner.notifyFail(adError.getErrorCode(), adError.getMessage());
    }

    @Override
    public final void onNativeExpressAdLoad(PtgNativeExpressAd ptgNativeExpressAd) {
        if (ptgNativeExpressAd == null) {
            this.banner.notifyFail(0, "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0cad obj = null");
            return;
        }
        this.banner.nativeAd = ptgNativeExpressAd;
        if (ptgNativeExpressAd.getEcpm() > 0L) {
            this.banner.loadWithPrice(ptgNativeExpressAd.getEcpm());
            return;
        }
        this.banner.verifyLoadResult();
    }
}
