/*
 * Forwards the express ad's interaction events to an ExpressBannerAd. A click becomes
 * notifyClicked, a dismissal becomes notifyClosed, and a render failure becomes notifyRenderFail
 * with the SDK's code and message. Render success is ignored, since showAd has already added the
 * view to its container.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import android.view.View;

import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgNativeExpressAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;

public final class ExpressInteractionListener
        implements PtgNativeExpressAd.AdInteractionListener {
    public final ExpressBannerAd banner;

    public ExpressInteractionListener(ExpressBannerAd expressBannerAd) {
        this.banner = expressBannerAd;
    }

    @Override
    public final void onAdClicked() {
        this.banner.notifyClicked();
    }

    @Override
    public final void onAdDismiss() {
        this.banner.notifyClosed();
    }

    @Override
    public final void onAdShow() {
        // The show is reported through reportAdShow, not through a notify call.
        this.banner.reportAdShow();
    }

    @Override
    public final void onRenderFail(AdError adError) {
        this.banner.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
    }

    @Override
    public final void onRenderSuccess(View view) {
    }
}
