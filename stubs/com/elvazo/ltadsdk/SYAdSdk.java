// Stand-in for the FangGe ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltadsdk;

import android.app.Application;

import com.elvazo.ltadsdk.api.SYAdInitConfig;
import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltadsdk.api.SYAdSdkInitCallback;
import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYBannerAd;
import com.elvazo.ltadsdk.api.ad.SYFeedExpressAd;
import com.elvazo.ltadsdk.api.ad.SYInterstitialAd;
import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd;
import com.elvazo.ltadsdk.api.ad.SYSplashAd;
import com.elvazo.ltadsdk.api.listener.SYBannerAdLoaderListener;
import com.elvazo.ltadsdk.api.listener.SYFeedExpressAdLoaderListener;
import com.elvazo.ltadsdk.api.listener.SYInterstitialAdLoaderListener;
import com.elvazo.ltadsdk.api.listener.SYRewardVideoAdLoaderListener;
import com.elvazo.ltadsdk.api.listener.SYSplashAdLoaderListener;

import java.util.Collections;

import standin.adnet.AdNet;

public final class SYAdSdk {
    private static SYAdInitConfig config;
    private static boolean started;
    private static final AdManager MANAGER = new AdManager();

    public static void init(Application app, SYAdInitConfig c) {
        config = c;
    }

    /** Succeeds once init was given an app id. */
    public static void start(SYAdSdkInitCallback cb) {
        started = config != null && !AdNet.empty(config.getAppId());
        AdNet.post(() -> {
            if (started) cb.onSuccess();
            else cb.onFail(40000, "appId is empty");
        });
    }

    public static AdManager getAdManger() {
        return MANAGER;
    }

    public static final class AdManager {
        private static AdError check(SYAdLoadParams p) {
            if (!started) return new AdError(40001, "sdk not started");
            return AdNet.empty(p.getSlotId()) ? new AdError(40002, "slotId is empty") : null;
        }

        public void loadBannerAd(SYAdLoadParams p, SYBannerAdLoaderListener l) {
            AdError e = check(p);
            AdNet.post(() -> {
                if (e != null) l.onBannerLoadFail(e);
                else l.onBannerLoadSuccess(new SYBannerAd(AdNet.price(p.getSlotId())));
            });
        }

        public void loadInterstitialAd(SYAdLoadParams p, SYInterstitialAdLoaderListener l) {
            AdError e = check(p);
            AdNet.post(() -> {
                if (e != null) l.onInterstitialLoadFail(e);
                else l.onInterstitialLoadSuccess(new SYInterstitialAd(AdNet.price(p.getSlotId())));
            });
        }

        public void loadFeedExpressAd(SYAdLoadParams p, SYFeedExpressAdLoaderListener l) {
            AdError e = check(p);
            AdNet.post(() -> {
                if (e != null) l.onFeedLoadFail(e);
                else l.onFeedLoadSuccess(Collections.singletonList(new SYFeedExpressAd(AdNet.price(p.getSlotId()))));
            });
        }

        public void loadRewardAd(SYAdLoadParams p, SYRewardVideoAdLoaderListener l) {
            AdError e = check(p);
            AdNet.post(() -> {
                if (e != null) l.onRewardLoadFail(e);
                else l.onRewardLoadSuccess(new SYRewardVideoAd(AdNet.price(p.getSlotId())));
            });
        }

        public void loadSplashAd(SYAdLoadParams p, SYSplashAdLoaderListener l) {
            AdError e = check(p);
            AdNet.post(() -> {
                if (e != null) l.onSplashLoadFail(e);
                else l.onSplashLoadSuccess(new SYSplashAd(AdNet.price(p.getSlotId())));
            });
        }
    }
}
