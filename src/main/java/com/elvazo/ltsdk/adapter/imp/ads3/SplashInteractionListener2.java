/*
 * Relays splash interaction callbacks to SplashAdapter, tagging show and click reports with the
 * adapter's current flag.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgSplashAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;

public final class SplashInteractionListener2 implements PtgSplashAd.AdInteractionListener {

    public final SplashAdapter adapter;

    public SplashInteractionListener2(SplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShow() {
        // flag is read when the callback fires, so a getDs call made before the ad shows changes
        // what is reported.
        adapter.reportAdShow(adapter.flag);
    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRenderError(AdError adError) {
        adapter.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
    }

    @Override
    public void onAdClicked() {
        adapter.reportAdClick(adapter.flag);
    }

    @Override
    public void onAdSkip() {
        adapter.notifySkip();
    }

    @Override
    public void onAdTimeOver() {

    }

    /**
     * Every dismiss reason in event leads to the same notifyClosed call.
     */
    @Override
    public void onDismiss(int event) {
        adapter.notifyClosed();
    }
}
