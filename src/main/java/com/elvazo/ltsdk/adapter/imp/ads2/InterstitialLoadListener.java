/*
 * Takes the interstitial load result from the SDK. On success it stores the ad in
 * FangGeInterstitialAdapter.interstitialAd and then, if the eCPM is above 0, reports it through
 * loadWithPrice, otherwise calls verifyLoadResult. On failure it logs the error and forwards its
 * code and message to notifyFail.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYInterstitialAd;
import com.elvazo.ltadsdk.api.listener.SYInterstitialAdLoaderListener;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class InterstitialLoadListener implements SYInterstitialAdLoaderListener {

    public final FangGeInterstitialAdapter adapter;

    public InterstitialLoadListener(FangGeInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onInterstitialLoadSuccess(SYInterstitialAd ad) {
        SdkLogger.log("load inter ad status -1 = success");
        // Assigned before the price check so the adapter's getters already see the ad.
        adapter.interstitialAd = ad;

        if (ad.getEcpm() > 0) {
            adapter.loadWithPrice(ad.getEcpm());
        } else {
            adapter.verifyLoadResult();
        }
    }

    @Override
    public final void onInterstitialLoadFail(AdError adError) {
        SdkLogger.log("load inter ad status -1 = {%s; %s}", adError.getCode(), adError.getMessage());
        adapter.notifyFail(adError.getCode(), adError.getMessage());
    }
}
