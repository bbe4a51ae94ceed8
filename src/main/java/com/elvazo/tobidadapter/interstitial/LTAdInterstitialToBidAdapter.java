/*
 * Adapts an LTAdSdk interstitial to the mediation framework's interstitial adapter. loadAd
 * requests one ad and stores the result in interstitialAd, optionally reporting its eCPM as a bid
 * before it signals success. isReady, showAd and destroyAd all work on that stored instance.
 * showAd attaches an event listener just before displaying the ad, mapping clicks, render
 * failures, impressions and closes to the framework's video callbacks, so it has effect only after
 * a successful load.
 */
package com.elvazo.tobidadapter.interstitial;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialEventListener;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialLoadListener;
import com.elvazo.ltsdk.core.load.interstitial.LTInterstitialAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class LTAdInterstitialToBidAdapter extends WMCustomInterstitialAdapter {

    /**
     * Written only in the load callback; null until the first ad arrives.
     */
    public LTInterstitialAd interstitialAd;

    public void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    public void loadAd(Context context, Map<String, Object> serverExtra, Map<String,Object> localExtra) {
        // A missing placement id fails the load before any SDK call.
        Object placementId = localExtra.get("placementId");
        if (placementId == null) {
            callLoadFail(new WMAdapterError(0, "广告位ID不存在"));
            return;
        }
        LTAdSlot adSlot = new LTAdSlot.Builder()
                .setAdId(placementId.toString())
                .setAdCount(1)
                .setRequestAdSize(getWidth(context), (getWidth(context) / 2)) //只用于广告请求
                .build();
        // When the context is not an Activity, such as an application context, the loader receives
        // null.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        LTAdSdk.getInstance().getLTAdInterstitialLoader(activity, adSlot, new LTAdInterstitialLoadListener() {
            @Override
            public void onAdLoadFailed(int code, String message) {
                callLoadFail(new WMAdapterError(code, message));
            }

            @Override
            public void onLoaded(LTInterstitialAd interstitialAd) {
                if (interstitialAd == null) {
                    callLoadFail(new WMAdapterError(0, "无广告返回"));
                    return;
                }
                LTAdInterstitialToBidAdapter.this.interstitialAd = interstitialAd;
                // Only getBiddingType() == 1 reports the eCPM, as a String.valueOf BidPrice, and
                // it does so before callLoadSuccess.
                if (getBiddingType() == 1) {
                    //竞价需要的参数
                    callLoadBiddingSuccess(new BidPrice(String.valueOf(interstitialAd.getEcpm())));
                }
                callLoadSuccess();
            }
        });
    }

    public void showAd(Activity activity, HashMap<String, String> userData,Map<String,Object> localExtra) {
        // Showing before any ad has loaded reports a play error and returns without touching the
        // SDK.
        if(interstitialAd == null) {
            callVideoAdPlayError(new WMAdapterError(0, "广告为空"));
            return;
        }
        // The listener is attached right before display so that this showing's click, show,
        // render-failure and close events reach the framework.
        interstitialAd.setLTAdEventListener(new LTAdInterstitialEventListener() {
            @Override
            public void onAdClicked() {
                callVideoAdClick();
            }

            @Override
            public void onAdRenderFail(int code, String message) {
                // A render failure is reported through the same play-error callback used when no
                // ad is loaded.
                callVideoAdPlayError(new WMAdapterError(code, message));
            }

            @Override
            public void onAdShow() {
                callVideoAdShow();
            }

            @Override
            public void onClosed() {
                callVideoAdClosed();
            }
        });
        // Uses the activity handed to showAd, not the context given at load time.
        interstitialAd.showAd(activity);
    }
}
