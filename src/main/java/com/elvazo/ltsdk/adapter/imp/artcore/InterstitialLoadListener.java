/*
 * Turns the ad SDK's interstitial load callbacks into adapter state. On success it stores the ad
 * in the adapter before checking the price, so readiness and price reads see it. Load failures and
 * ad errors become notifyFail with the SDK's code and message, or code 0 and a fixed message when
 * the error is null.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import com.elvazo.ltsdk.art.core.ad.interstitial.InterstitialAd;
import com.elvazo.ltsdk.art.core.ad.interstitial.InterstitialAdLoadListener;
import com.elvazo.ltsdk.art.core.utils.AdError;

public final class InterstitialLoadListener implements InterstitialAdLoadListener {

    public final InterstitialAdAdapter adapter;

    public InterstitialLoadListener(InterstitialAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadSuccess(Object loaded) {
        InterstitialAd ad = (InterstitialAd) loaded;
        if (ad != null) {
            adapter.interstitialAd = ad;
            if (ad.getData() != null) {
                // A positive price goes through loadWithPrice. A zero or negative price, or
                // missing data, falls back to verifyLoadResult.
                if (ad.getData().getPrice() > 0) {
                    adapter.loadWithPrice(ad.getData().getPrice());
                } else {
                    adapter.verifyLoadResult();
                }
            } else {
                adapter.verifyLoadResult();
            }
        } else {
            adapter.notifyFail(0, "not ad ...");
        }
    }

    @Override
    public void onLoadFail(AdError error) {
        if (error != null) {
            adapter.notifyFail(error.getCode(), error.getMessage());
        } else {
            adapter.notifyFail(0, "广告加载失败");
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
            adapter.notifyFail(0, "加载失败");
        }
    }
}
