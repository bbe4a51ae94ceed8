/*
 * Relays banner interaction events from the ad SDK to the FangGeBannerAdapter it was built with.
 * Show is reported through reportAdShow, and close and render failure become notifications.
 * FangGeBannerAdapter.showAd installs a new instance on the banner just before rendering.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYBannerAd;

public final class BannerInteractionListener implements SYBannerAd.AdInteractionListener {

    public final FangGeBannerAdapter adapter;

    public BannerInteractionListener(FangGeBannerAdapter fangGeBannerAdapter) {
        this.adapter = fangGeBannerAdapter;
    }

    @Override
    public final void onBannerAdShow(SYBannerAd ad) {
        adapter.reportAdShow();
    }

    @Override
    public final void onBannerAdClick(SYBannerAd ad) {
        // A click is reported through reportAdClick.
        adapter.reportAdClick();
    }

    @Override
    public final void onBannerAdClose(SYBannerAd ad) {
        adapter.notifyClosed();
    }

    @Override
    public final void onBannerAdRenderFail(SYBannerAd ad, AdError adError) {
        // The SDK's error code and message are passed on unchanged rather than as the AdError
        // object.
        adapter.notifyRenderFail(adError.getCode(), adError.getMessage());
    }
}
