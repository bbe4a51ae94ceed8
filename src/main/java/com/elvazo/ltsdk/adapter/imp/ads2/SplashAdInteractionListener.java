/*
 * Forwards events from a shown SYSplashAd to its SplashAdapter. Show and click are reported
 * together with the adapter's dualSplashFlag, and a show failure becomes a render failure with the
 * SDK's code and message. Skip and close are passed on as separate notifications.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYSplashAd;

public final class SplashAdInteractionListener implements SYSplashAd.AdInteractionListener {

    public final SplashAdapter adapter;

    public SplashAdInteractionListener(SplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSplashAdShow(SYSplashAd sySplashAd) {
        // The flag is read at event time, so it is "1" if getDs ran before the show and empty
        // otherwise.
        adapter.reportAdShow(adapter.dualSplashFlag);
    }

    @Override
    public void onSplashAdClick(SYSplashAd sySplashAd) {
        adapter.reportAdClick(adapter.dualSplashFlag);
    }

    @Override
    public void onSplashAdShowFail(SYSplashAd sySplashAd, AdError adError) {
        adapter.notifyRenderFail(adError.getCode(), adError.getMessage());
    }

    @Override
    public void onSplashAdSkip(SYSplashAd sySplashAd) {
        adapter.notifySkip();
    }

    @Override
    public void onSplashAdClose(SYSplashAd sySplashAd) {
        adapter.notifyClosed();
    }
}
