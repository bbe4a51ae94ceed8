/*
 * Requests one rewarded video from LTAdSdk and shows it as soon as it loads. showAD builds the
 * slot from a stored ad id, the full screen size and the current user id. The load callback hands
 * the loaded ad to showRewardVideoAd, which attaches event listeners before calling showAd.
 * onADLoadListener gets onSuccess when the ad is shown and onError on load or render failure,
 * while the OnADRewardListener is told only after a positive reward verification.
 */
package com.galtefen.basemoudle.adutil.LTAd;

import android.app.Activity;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.UiUtil;
import com.galtefen.basemoudle.util.UserUtil;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoEventListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoadListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

import java.util.Map;

public class LtAdRewardUtil {
    public static void showAD(Activity activity, OnADRewardListener listener, OnADLoadListener onADLoadListener) {


        LTAdSlot adSlot = new LTAdSlot.Builder()
                .setAdId((String) SPUtil.get("LTAD_JL_ID", "94979372204"))
                .setRequestAdSize(UiUtil.getScreenWidth(), UiUtil.getScreenHeight())
                .setUserId(UserUtil.getUserId())
                .addExt("extra", "YOUR_WECHAT_APP_ID")
                .setAdCount(1)
                .build();

        // Loading is asynchronous: showAD returns at once, and every outcome arrives later through
        // the two callbacks below.
        LTAdSdk.getInstance().getLTAdRewardVideoLoader(adSlot, new LTAdRewardVideoLoadListener() {


            @Override
            public void onLoaded(LTRewardVideoAd ltRewardVideoAd) {
                // The ad is shown straight from the load callback, so nothing is cached for a
                // later call.
                showRewardVideoAd(activity, listener, onADLoadListener, ltRewardVideoAd);
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                // The message carries the SDK error code and text, so a caller can tell load
                // failures apart.
                onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + code +"："+ message);
            }
        });
    }

    private static void showRewardVideoAd(Activity activity, OnADRewardListener listener, OnADLoadListener onADLoadListener, LTRewardVideoAd ad) {
        // The listener is attached before showAd so that events raised once display starts reach
        // it.
        ad.setLTAdEventListener(new LTAdRewardVideoEventListener() {
            @Override
            public void onAdShow() {
                onADLoadListener.onSuccess();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onRewardVerify(boolean b, Map<String, Object> map) {
                // The reward is granted only when the verification flag is true; the map is not
                // read.
                if (b) {
                    listener.onAdReward();
                }
            }

            @Override
            public void onAdRenderFail(int code, String message) {
                // A render failure is reported through the same onError path as a load failure,
                // with the same prefix.
                onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + code +"："+ message);
            }

            @Override
            public void onSkip() {

            }

            @Override
            public void onClosed() {

            }
        });

        ad.showAd(activity);
    }

}
