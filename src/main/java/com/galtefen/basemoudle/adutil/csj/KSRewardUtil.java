/*
 * Loads one rewarded video for the current user and shows it on the activity. showAD builds a
 * scene with the user id as reward callback data and an orientation matched to the activity. The
 * load result goes to showRewardVideoAd, which checks the activity and the list, calls
 * setRewardListener and then shows the first ad. onADLoadListener.onSuccess is raised from both
 * the inner ad's onAdShow and onVideoPlayStart, and onError only on load failure. The reward
 * listener fires only from the no-argument onRewardVerify.
 */
package com.galtefen.basemoudle.adutil.csj;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.galtefen.basemoudle.util.UserUtil;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KSRewardUtil {

    public static void showAD(Activity activity, OnADRewardListener listener, OnADLoadListener onADLoadListener) {


        // This map is sent with the reward callback; "thirdUserId" carries the id from UserUtil.
        Map<String, String> rewardCallBackExtraData = new HashMap<>();
        rewardCallBackExtraData.put("thirdUserId", UserUtil.getUserId());
        rewardCallBackExtraData.put("extraData", "YOUR_WECHAT_APP_ID") ;

        // 1: 竖屏, 2: 横屏
        int orientation = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?
                1 : 2;

        // The orientation is 1 only when the activity requested exactly
        // SCREEN_ORIENTATION_PORTRAIT. Any other value, such as SCREEN_ORIENTATION_UNSPECIFIED
        // (-1) or SCREEN_ORIENTATION_SENSOR_PORTRAIT, gives 2.
        KsScene.Builder builder = new KsScene.Builder(16446000001L).screenOrientation(orientation);
        builder.rewardCallbackExtraData(rewardCallBackExtraData);
        KsScene scene = builder.build();

        // Display is driven from onRewardVideoResult. onRewardVideoAdLoad below is empty, so the
        // ad is shown from the callback that first delivers the list.
        KSSdkInitUtil.getLoadManager().loadRewardVideoAd(scene,new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + code +"："+ msg);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> rewardVideoAdList) {
                showRewardVideoAd(activity, listener, onADLoadListener, rewardVideoAdList);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> rewardVideoAdList) {

            }
        });
    }

    private static void showRewardVideoAd(Activity activity, OnADRewardListener listener, OnADLoadListener onADLoadListener, List<KsRewardVideoAd> rewardVideoAdList) {
            // The ad is not shown over a finishing activity, and neither listener is told.
            if (activity.isFinishing()) {
                return;
            }
            // An empty or null list also ends silently, with no onError.
            if (rewardVideoAdList == null || rewardVideoAdList.isEmpty()) {
                return;
            }
            KsRewardVideoAd ksRewardVideoAd = rewardVideoAdList.get(0);
            // The listeners are attached before showRewardVideoAd so that play and reward events
            // reach them.
            setRewardListener(ksRewardVideoAd,listener, onADLoadListener);
            // null is passed as the play config.
            ksRewardVideoAd.showRewardVideoAd(activity, null);

    }

    private static void setRewardListener( KsRewardVideoAd ksRewardVideoAd, OnADRewardListener listener, OnADLoadListener onADLoadListener) {
        // 设置激励视频 InnerAdInteractionListener
        ksRewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {

            }

            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                onADLoadListener.onSuccess();
            }
        });

        // 设置激励视频 RewardAdInteractionListener
        ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onVideoPlayStart() {
                onADLoadListener.onSuccess();
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
            }

            @Override
            public void onVideoSkipToEnd(long l) {

            }

            @Override
            public void onRewardVerify() {
                // Only this callback grants the reward; the map variant just below ignores its
                // data and never calls the listener.
                listener.onAdReward();
            }

            @Override
            public void onRewardVerify(Map<String, Object> map){
            }

            @Override
            public void onExtraRewardVerify(int i) {

            }

            @Override
            public void onPageDismiss() {

            }

            @Override
            public void onRewardStepVerify(int i, int i1) {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

}
