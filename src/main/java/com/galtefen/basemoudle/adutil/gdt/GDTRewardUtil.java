/*
 * Loads one GDT reward video and shows it as soon as it loads. onADLoadListener hears success when
 * the video shows, or an error from loading or from a finishing activity. The reward goes
 * separately to listener, so a caller can get both a success and a later reward.
 */
package com.galtefen.basemoudle.adutil.gdt;

import android.app.Activity;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Loads one GDT reward video and shows it once loaded: onSuccess on show, the reward on onReward.
 */
public class GDTRewardUtil {
    private static final String POS_ID = "YOUR_GDT_REWARD_ID";

    public static void showAD(Activity activity, OnADRewardListener listener, OnADLoadListener onADLoadListener) {
        // Same one-element array as in the interstitial, so onADLoad can call showAD on the ad
        // being built.
        final RewardVideoAD[] ad = new RewardVideoAD[1];
        ad[0] = new RewardVideoAD(activity, POS_ID, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Unlike the interstitial, a finishing activity is reported as an error rather
                // than dropped silently.
                if (activity.isFinishing()) {
                    onADLoadListener.onError("adLoad>>>>>onError>>>>>>activity finishing");
                    return;
                }
                ad[0].showAD(activity);
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
                onADLoadListener.onSuccess();
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The reward map is ignored; listener only learns that a reward happened.
                listener.onAdReward();
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
            }

            @Override
            public void onError(AdError adError) {
                // Message format: the prefix, the error code, a full-width colon, then the
                // message.
                onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + adError.getErrorCode() + "：" + adError.getErrorMsg());
            }
        });
        ad[0].loadAD();
    }
}
