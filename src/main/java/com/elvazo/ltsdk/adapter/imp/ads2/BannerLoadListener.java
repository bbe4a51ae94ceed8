/*
 * Receives the banner load result from the ad SDK for FangGeBannerAdapter. On success it stores
 * the ad in the adapter's bannerAd field and then reports either a price or a plain result check;
 * on failure it logs the error and forwards its code and message.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYBannerAd;
import com.elvazo.ltadsdk.api.listener.SYBannerAdLoaderListener;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class BannerLoadListener implements SYBannerAdLoaderListener {

    public final FangGeBannerAdapter adapter;

    public BannerLoadListener(FangGeBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onBannerLoadSuccess(SYBannerAd ad) {
        SdkLogger.log("load banner ad status -1 = success");
        // Stored before the price branch so the adapter's getters already see this ad when either
        // call below runs.
        adapter.bannerAd = ad;

        // An eCPM above 0 goes to loadWithPrice; 0 or a negative value falls back to
        // verifyLoadResult.
        if (ad.getEcpm() > 0) {
            adapter.loadWithPrice(ad.getEcpm());
        } else {
            adapter.verifyLoadResult();
        }
    }

    @Override
    public final void onBannerLoadFail(AdError ad) {
        SdkLogger.log("load banner ad status -1 = {%s; %s}", ad.getCode(), ad.getMessage());
        adapter.notifyFail(ad.getCode(), ad.getMessage());
    }
}
