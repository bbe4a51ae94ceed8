/*
 * Loads one rewarded video for the mediation framework, reports it as a cached load or a
 * client-side bid, then shows it and relays playback events. beforeLoader reads "slot_id", fails
 * early if it is empty, and starts SDK initialisation through the shared init manager; the ad is
 * requested only after init succeeds. onLoaded stores the ad in rewardVideoAd, attaches an event
 * listener that maps SDK events onto mImpressionListener, and then notifies the load or bidding
 * listener. isAdReady, show, getNetworkInfoMap and destory all read that same field. show is
 * therefore useful only after a successful load, and destory resets it.
 */
package com.example.topon_adapter.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoEventListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoadListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: Ltmb 激励视频适配器
 */
public class LtAdRewardVideoAdapter extends CustomRewardVideoAdapter {

    public String slotId;
    /**
     * The most recently loaded ad. It is null until onLoaded runs and again after destory.
     */
    public LTRewardVideoAd rewardVideoAd;
    /**
     * A raw map created on first use in getNetworkInfoMap and reused by every later call.
     */
    public HashMap networkInfo;

    @Override
    public ATInitMediation getMediationInitManager() {
        return LtAdInitManager.getInstance();
    }

    @Override
    public String getNetworkName() {
        return LtAdInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return LtAdInitManager.getInstance().getNetworkVersion();
    }
    @Override
    public boolean isAdReady() {
        // The null check comes first, so the three SDK state queries are only made on a loaded ad.
        // All four conditions must hold.
        return rewardVideoAd != null && !rewardVideoAd.isDestroy() && !rewardVideoAd.isExpired() && rewardVideoAd.isReady();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        beforeLoader(context, map, false);
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, ATBiddingListener listener) {
        // Returns true immediately. The bid result or load failure is delivered later through the
        // listeners.
        beforeLoader(context, map, true);
        return true;
    }

    private void beforeLoader(Context context, Map<String, Object> serverExtra, boolean bidding) {
        slotId = ATInitMediation.getStringFromMap(serverExtra, "slot_id");
        // Both a missing and an empty "slot_id" fail here with code "0", before the SDK is
        // initialised.
        if (TextUtils.isEmpty(slotId)) {
            notifyATLoadFail("0", "LTMB adId is empty.");
            return;
        }
        // The ad request waits for onSuccess, so it never runs before the init manager reports the
        // SDK ready.
        LtAdInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                startLoadAd(context, bidding);
            }

            @Override
            public void onFail(String message) {
                notifyATLoadFail("0", message);
            }
        });
    }

    @Override
    public void destory() {
        // Releases the SDK ad and nulls the field. Afterwards isAdReady returns false and show
        // reports a play failure.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

    private void startLoadAd(Context context, boolean bidding) {
        // Requests exactly one ad for the stored slot id, at a requested size of 1080x1920.
        LTAdSlot lTAdSlot = new LTAdSlot.Builder()
                .setAdId(slotId)
                .setRequestAdSize(1080,1920)
                .setAdCount(1)
                .build();
        LTAdSdk.getInstance().getLTAdRewardVideoLoader(lTAdSlot, new LTAdRewardVideoLoadListener() {
            @Override
            public void onAdLoadFailed(int code, String msg) {
                Log.e("onAdLoadFailed%s", msg);
                // The SDK's numeric error code is passed to the framework as its decimal string.
                notifyATLoadFail(String.valueOf(code), msg);
            }

            @Override
            public void onLoaded(LTRewardVideoAd ltRewardVideoAd) {
                // The ad is stored before any listener is told of the load, so isAdReady and show
                // can already see it when the framework reacts.
                rewardVideoAd = ltRewardVideoAd;
                rewardVideoAd.setLTAdEventListener(new LTAdRewardVideoEventListener() {
                    @Override
                    public void onClosed() {
                        // onSkip below fires the same closed callback, so the framework cannot
                        // tell a skip from a normal close.
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdClosed();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean b, Map<String, Object> map) {
                        // The reward is granted only when verification succeeds; the map is not
                        // passed on.
                        if (b && mImpressionListener != null) {
                            mImpressionListener.onReward();
                        }
                    }

                    @Override
                    public void onSkip() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdClosed();
                        }
                    }

                    @Override
                    public void onAdRenderFail(int code, String msg) {
                        // A render failure goes through the play-failure path.
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(code), msg);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        // Unlike the native wrapper, clicks and shows are forwarded on every SDK
                        // call with no once-only guard.
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayStart();
                        }
                    }
                });
                if (bidding){
                    if (mBiddingListener != null) {
                        // The eCPM is truncated to an int price in RMB cents, so 150.9 becomes
                        // 150.
                        int price = (int) rewardVideoAd.getEcpm();
                        LtAdBiddingNotice ltAdNetworkParams = new LtAdBiddingNotice(rewardVideoAd);
                        // The cached-ad argument is null. The ad itself stays in rewardVideoAd for
                        // show to use.
                        mBiddingListener.onC2SBiddingResultWithCache(
                                ATBiddingResult.success(price,String.valueOf(System.currentTimeMillis()),ltAdNetworkParams, ATAdConst.CURRENCY.RMB_CENT),
                                null);

                    }
                }else{
                    if (mLoadListener != null) {
                        // Data-loaded and cache-loaded are sent back to back, because the SDK
                        // delivers a ready ad in one callback.
                        mLoadListener.onAdDataLoaded();
                        mLoadListener.onAdCacheLoaded();
                    }
                }
            }
        });
    }
    @Override
    public void show(Activity activity) {
       // Showing before a load, or after destory, becomes a play failure with code "0" instead of
       // an exception.
       if (rewardVideoAd == null){
           if (mImpressionListener != null) {
               mImpressionListener.onRewardedVideoAdPlayFailed("0","reward video ad = null");
           }
           return;
       }
        try {
            // A null activity is reported as a play failure, and showAd is not called.
            if (activity != null) {
                rewardVideoAd.showAd(activity);
            }else{
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayFailed("0","activity = null");
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable from showAd, Errors included, becomes a play failure. Its message can
            // be null.
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayFailed("0",throwable.getMessage());
            }
        }
    }
    @Override
    public Map<String, Object> getNetworkInfoMap() {
        // The eCPM is refreshed on each call while an ad is held. With no ad, the map keeps
        // whatever eCPM it last stored, or stays empty.
        if (networkInfo == null) {
            networkInfo = new HashMap<>();
        }
        if (rewardVideoAd != null) {
            networkInfo.put("ecpm", rewardVideoAd.getEcpm());
        }
        return networkInfo;
    }
}
