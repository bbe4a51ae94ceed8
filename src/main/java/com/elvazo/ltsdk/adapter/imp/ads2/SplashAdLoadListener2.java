/*
 * Receives the splash load result and hands it to SplashAdapter. A failure is logged and reported
 * with the SDK's code and message. A success stores the ad and chooses between the price path and
 * the bidding-result path.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYSplashAd;
import com.elvazo.ltadsdk.api.listener.SYSplashAdLoaderListener;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class SplashAdLoadListener2 implements SYSplashAdLoaderListener {

    public final SplashAdapter adapter;

    public SplashAdLoadListener2(SplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSplashLoadFail(AdError adError) {
        SdkLogger.log("load splash ad status -1 = {%s; %s}", adError.getCode(), adError.getMessage());
        adapter.notifyFail(adError.getCode(), adError.getMessage());
    }

    @Override
    public void onSplashLoadSuccess(SYSplashAd sySplashAd) {
        SdkLogger.log("load splash ad status -1 = success");
        // Stored before either branch so that handleBidPrice or fetchBiddingResult, and later
        // showAd, can reach the ad.
        adapter.splashAd = sySplashAd;
        int ecpm = sySplashAd.getEcpm();
        // For example, an eCPM of 20 goes to handleBidPrice(20), while 0 or a negative value goes
        // to fetchBiddingResult.
        if (ecpm > 0) {
            adapter.handleBidPrice(ecpm);
        } else {
            adapter.fetchBiddingResult();
        }
    }
}
