/*
 * Relays BannerAdListener callbacks to its BannerAdapter. Load and show errors are forwarded with
 * their code and message, or with code 0 and a fixed text when the error is null.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import com.elvazo.ltsdk.gt.api.AdError;
import com.elvazo.ltsdk.gt.api.BannerAdListener;

public final class BannerListener implements BannerAdListener {
    public final BannerAdapter adapter;

    public BannerListener(BannerAdapter adapter) {
        this.adapter = adapter;
    }


    public final void onBannerAdClick() {
        adapter.reportAdClick();
    }

    public final void onBannerAdClosed() {
        adapter.notifyClosed();
    }

    public final void onBannerAdLoadError(AdError adError) {
        if (adError != null) {
            adapter.notifyFail(adError.getErrorCode(), adError.getMessage());
        } else {
            adapter.notifyFail(0, "demo - gt - load error");
        }
    }

    public final void onBannerAdLoadSuccess() {
        // A positive bid price is passed on, so 3.0 calls loadWithPrice(3.0), while zero or less
        // goes to verifyLoadResult. The price is read from adapter.bannerAd, which must already be
        // set.
        if (adapter.bannerAd.getBidPrice() > 0) {
            adapter.loadWithPrice(adapter.bannerAd.getBidPrice());
        } else {
            adapter.verifyLoadResult();
        }
    }

    public final void onBannerAdShow() {
        adapter.reportAdShow();
    }

    public final void onBannerAdShowError(AdError adError) {
        if (adError != null) {
            adapter.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
        } else {
            adapter.notifyRenderFail(0, "渲染失败");
        }
    }

}
