/*
 * Handles the load result for a draw ad. SDK errors go to notifyFail with the SDK's code and
 * message. A loaded ad is stored on the DrawAdAdapter, where DrawDataSource reads it. Next, a
 * positive ecpm is sent into the priced load path and any other value into verifyLoadResult.
 * Finally, material is reported for the adapter's slot.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgNativeExpressAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;
import com.elvazo.ltsdk.core.fy.adsdk.lib.provider.PtgAdNative;
import com.elvazo.ltsdk.core.report.MaterialReportHelper;

public final class DrawLoadListener
        implements PtgAdNative.NativeExpressAdListener {
    public final DrawAdAdapter drawAdapter;

    public DrawLoadListener(DrawAdAdapter drawAdAdapter) {
        this.drawAdapter = drawAdAdapter;
    }

    @Override
    public final void onError(AdError adError) {
        this.drawAdapter.notifyFail(adError.getErrorCode(), adError.getMessage());
    }

    @Override
    public final void onNativeExpressAdLoad(PtgNativeExpressAd ptgNativeExpressAd) {
        if (ptgNativeExpressAd == null) {
            // A null ad is treated as a failure with code 0 and a fixed message. The method
            // returns before storing anything or reporting material.
            this.drawAdapter.notifyFail(0, "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0cad obj = null");
            return;
        }
        // Stored first, so the ad is already on the adapter when the pricing call and the material
        // report run.
        this.drawAdapter.nativeExpressAd = ptgNativeExpressAd;
        // An ecpm of 0 or below goes to verifyLoadResult instead. For example, an ecpm of 150
        // calls loadWithPrice(150), and an ecpm of 0 calls verifyLoadResult().
        if (ptgNativeExpressAd.getEcpm() > 0L) {
            this.drawAdapter.loadWithPrice(ptgNativeExpressAd.getEcpm());
        } else {
            this.drawAdapter.verifyLoadResult();
        }
        // Runs after either branch, so material is reported for both priced and unpriced loads.
        MaterialReportHelper.reportMaterial(this.drawAdapter.adSlot, this.drawAdapter);
    }
}
