// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

import java.util.Collections;

/** Each load answers on the main thread: one ad, or onError before init or for an empty posId. */
public class KsLoadManager {

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(java.util.List<KsInterstitialAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(java.util.List<KsFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(java.util.List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(java.util.List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    interface OnError {
        void onError(int code, String msg);
    }

    /** Runs ok when the SDK is ready and the scene has a posId, else answers with the error. */
    private static void load(KsScene scene, OnError error, Runnable ok) {
        StandInAd.post(() -> {
            if (KsAdSDK.config == null) {
                error.onError(40001, "SDK not initialized");
            } else if (scene == null || scene.posId <= 0) {
                error.onError(40003, "no ad for this posId");
            } else {
                ok.run();
            }
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        load(scene, l::onError, () -> {
            l.onRequestResult(1);
            l.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
        load(scene, l::onError, () -> l.onFeedAdLoad(Collections.singletonList(new KsFeedAd())));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        load(scene, l::onError, () -> {
            java.util.List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(scene));
            l.onRewardVideoResult(ads);
            l.onRewardVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        load(scene, l::onError, () -> {
            l.onRequestResult(1);
            l.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }
}
