/*
 * Turns the ad SDK's banner load callbacks into adapter state. On success it stores the ad in the
 * adapter before checking the price, so later adapter calls see it. Load failures and ad errors
 * become notifyFail with the SDK's code and message, or code 0 and a fixed message when the error
 * is null.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import com.elvazo.ltsdk.art.core.ad.banner.BannerAdLoadListener;
import com.elvazo.ltsdk.art.core.ad.banner.IBannerAd;
import com.elvazo.ltsdk.art.core.utils.AdError;

public final class BannerLoadListener implements BannerAdLoadListener {

    public final BannerAdAdapter adapter;

    public BannerLoadListener(BannerAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadSuccess(Object loaded) {
        IBannerAd ad = (IBannerAd) loaded;
        if (ad != null) {
            adapter.bannerAd = ad;
            if (ad.getData() != null) {
                // A positive price is reported through loadWithPrice. A price of 0 or below, or
                // missing data, falls back to verifyLoadResult with no price.
                if (ad.getData().getPrice() > 0) {
                    adapter.loadWithPrice(ad.getData().getPrice());
                } else {
                    adapter.verifyLoadResult();
                }
            } else {
                adapter.verifyLoadResult();
            }
        } else {
            // A null load result counts as a failure with code 0.
            adapter.notifyFail(0, "ms not ad..");
        }
    }

    @Override
    public void onLoadFail(AdError msg) {
        if (msg != null) {
            adapter.notifyFail(msg.getCode(), msg.getMessage());
        } else {
            adapter.notifyFail(0, "acme - ms - load error");
        }
    }

    @Override
    public void onRenderSuccess(Object ad) {

    }

    @Override
    public void onAdFail(Object ad, AdError error, int eventType) {
        if (error != null) {
            adapter.notifyFail(error.getCode(), error.getMessage());
        } else {
            adapter.notifyFail(0, "acme - ms - error");
        }
    }
}
