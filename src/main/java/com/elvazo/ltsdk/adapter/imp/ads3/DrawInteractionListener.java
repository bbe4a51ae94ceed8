package com.elvazo.ltsdk.adapter.imp.ads3;

import android.view.View;

import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgNativeExpressAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;

/**
 * Forwards display events of a shown draw ad to DrawAdAdapter.
 */
public final class DrawInteractionListener
        implements PtgNativeExpressAd.AdInteractionListener {
    public final DrawAdAdapter drawAdapter;

    public DrawInteractionListener(DrawAdAdapter drawAdAdapter) {
        this.drawAdapter = drawAdAdapter;
    }

    @Override
    public final void onAdClicked() {
        // The click is reported through reportAdClick, which passes it on unless the ad server
        // takes it.
        this.drawAdapter.reportAdClick();
    }

    @Override
    public final void onAdDismiss() {
        this.drawAdapter.notifyClosed();
    }

    @Override
    public final void onAdShow() {
        // The show is reported through reportAdShow.
        this.drawAdapter.reportAdShow();
    }

    @Override
    public final void onRenderFail(AdError adError) {
        this.drawAdapter.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
    }

    @Override
    public final void onRenderSuccess(View view) {
    }
}
