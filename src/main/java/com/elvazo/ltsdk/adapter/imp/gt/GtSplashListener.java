/*
 * Passes the gt splash SDK's callbacks to one GtSplashAd, which is fixed at construction. On load
 * success it picks a pricing path from the bid price. Load and show errors become fail or
 * render-fail notices. Show, click, skip and close map one-to-one onto the adapter's report and
 * notify calls.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import com.elvazo.ltsdk.gt.api.AdError;
import com.elvazo.ltsdk.gt.api.SplashAdListener;

/**
 * Forwards splash SDK events to GtSplashAd.
 */
public final class GtSplashListener implements SplashAdListener {
    public final GtSplashAd adapter;

    public GtSplashListener(GtSplashAd adapter) {
        this.adapter = adapter;
    }

    /**
     * Reads adapter.splashAd, so that field must be set before the SDK reports success. For
     * example, a bid price of 12.5 calls handleBidPrice(12.5), while a price of 0 or below calls
     * fetchBiddingResult.
     */
    @Override
    public final void onSplashAdLoadSuccess() {
        // A positive bid price takes the priced load path, otherwise plain verification.
        if (adapter.splashAd.getBidPrice() > 0) {
            adapter.handleBidPrice(adapter.splashAd.getBidPrice());
        } else {
            adapter.fetchBiddingResult();
        }
    }

    @Override
    public final void onSplashAdLoadError(AdError adError) {
        // A null error still ends the load, with code 0 and a default message, so the loader hears
        // about the failure either way.
        if (adError != null) {
            adapter.notifyFail(adError.getErrorCode(), adError.getMessage());
        } else {
            adapter.notifyFail(0, "广告加载失败");
        }
    }

    @Override
    public final void onSplashAdShow() {
        adapter.reportAdShow("");
    }

    @Override
    public final void onSplashAdShowError(AdError adError) {
        // A null show error still ends in a render failure with code 0, matching what
        // GtSplashAd.showAd sends when it cannot show.
        if (adError != null) {
            adapter.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
        } else {
            adapter.notifyRenderFail(0, "渲染失败");
        }
    }

    @Override
    public final void onSplashAdClick() {
        adapter.reportAdClick("");
    }

    @Override
    public final void onSplashAdSkip() {
        adapter.notifySkip();
    }

    @Override
    public final void onSplashAdClosed() {
        adapter.notifyClosed();
    }
}
