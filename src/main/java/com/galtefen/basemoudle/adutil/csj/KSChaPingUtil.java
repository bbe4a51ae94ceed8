package com.galtefen.basemoudle.adutil.csj;

import android.app.Activity;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public class KSChaPingUtil {

    public static void showAD(Activity activity, OnADLoadListener onADLoadListener) {


        // The scene carries only the fixed slot id; no size, count or orientation is set.
        KsScene scene = new KsScene.Builder(16446000004L)
                .build();

        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onError(int code, String msg) {
                onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + code +"："+ msg);
            }

            // The reported ad count is ignored; display waits for onInterstitialAdLoad.
            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> interstitialAds) {
                //获取到对象后，通过此对象展示插屏广告
                if (interstitialAds != null && interstitialAds.size() > 0) {
                    // Only the first ad is used; any further ads in the list are dropped.
                    KsInterstitialAd mInterstitialAd = interstitialAds.get(0);
                    KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                            .build();
                    // The listener is attached before showInterstitialAd so it covers the whole
                    // display.
                    mInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            //插屏广告被点击
                        }

                        @Override
                        public void onAdShow() {
                            //插屏广告展示
                        }

                        @Override
                        public void onAdClosed() {
                            //插屏广告关闭
                        }

                        @Override
                        public void onPageDismiss() {
                            //广告详情页面被关闭
                        }

                        @Override
                        public void onSkippedAd() {
                            //广告被跳过
                        }

                        @Override
                        public void onVideoPlayStart() {
                            //视频开始播放
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            //视频播放完成
                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            //视频播放失败
                        }
                    });

                    // 展示广告
                    mInterstitialAd.showInterstitialAd(activity, videoPlayConfig);
                } else {
                    // A null list and an empty list both produce this message, which has no SDK
                    // code in it, unlike the load error above.
                    onADLoadListener.onError("adLoad>>>>>onError>>>>>>" +"暂无可用插屏广告，请等待缓存加载或者重新刷新"  );
                }
            }
        });

    }

}
