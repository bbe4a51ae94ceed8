/*
 * Adapts an LTAdSdk rewarded video to the mediation framework's reward adapter. loadAd requests
 * one full-screen-sized ad and stores it in rewardVideoAd, optionally reporting its eCPM as a bid
 * before it signals success. isReady, showAd and destroyAd all act on that stored instance. showAd
 * installs an event listener and then displays the ad; the listener forwards clicks, render
 * failures, impressions, closes, skips and the reward verification result to the framework's video
 * callbacks.
 */
package com.elvazo.tobidadapter.reward;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoEventListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoadListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class LTAdRewardVideoToBidAdapter extends WMCustomRewardAdapter {
    /**
     * Written only by a successful load callback; null before any ad has arrived.
     */
    public LTRewardVideoAd rewardVideoAd;

    @Override
    public void destroyAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    @Override
    public int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public boolean isReady() {
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // A missing placementId in localExtra fails the load at once; the serverExtra map is not
        // consulted.
        Object placementId = localExtra.get("placementId");
        if (placementId == null) {
            callLoadFail(new WMAdapterError(0, "广告位ID不存在"));
            return;
        }
        LTAdSlot adSlot = new LTAdSlot.Builder()
                .setAdId(placementId.toString())
                .setAdCount(1)
                .setRequestAdSize(getWidth(context), getHeight(context)) //只用于广告请求
                .build();
        LTAdSdk.getInstance().getLTAdRewardVideoLoader(adSlot, new LTAdRewardVideoLoadListener() {
            @Override
            public void onAdLoadFailed(int code, String message) {
                callLoadFail(new WMAdapterError(code, message));
            }

            @Override
            public void onLoaded(LTRewardVideoAd rewardVideoAd) {
                if (rewardVideoAd == null) {
                    callLoadFail(new WMAdapterError(0, "无广告返回"));
                    return;
                }
                LTAdRewardVideoToBidAdapter.this.rewardVideoAd = rewardVideoAd;
                // The eCPM is reported as a BidPrice only when getBiddingType() returns 1, and
                // always ahead of callLoadSuccess.
                if (getBiddingType() == 1) {
                    //竞价需要的参数
                    callLoadBiddingSuccess(new BidPrice(String.valueOf(rewardVideoAd.getEcpm())));
                }
                callLoadSuccess();
            }
        });
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> userData, Map<String, Object> localExtra) {
        // Showing without a loaded ad reports a play error instead of calling into the SDK.
        if (rewardVideoAd == null) {
            callVideoAdPlayError(new WMAdapterError(0, "广告播放失败，广告对象为空"));
            return;
        }
        // The listener is set on each show call just before display, so that this showing's events
        // are the ones forwarded.
        rewardVideoAd.setLTAdEventListener(new LTAdRewardVideoEventListener() {
            @Override
            public void onAdClicked() {
                callVideoAdClick();
            }

            @Override
            public void onAdRenderFail(int code, String message) {
                // Render failures reuse the play-error callback, the same one used for a missing
                // ad.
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

            @Override
            public void onRewardVerify(boolean rewardVerify, Map<String, Object> ext) {
                // Passes the verification flag straight through; the ext map is not forwarded.
                callVideoAdReward(rewardVerify);
            }

            @Override
            public void onSkip() {
                // A skip is reported through its own callback, separate from the close
                // notification.
                callVideoAdSkipped();
            }
        });
        // Displays in the activity passed to showAd, not the context used when loading.
        rewardVideoAd.showAd(activity);
    }
}
