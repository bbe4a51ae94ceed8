package com.elvazo.ltsdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.core.load.banner.LTAdBannerEventListener;
import com.elvazo.ltsdk.core.load.banner.LTAdBannerLoadListener;
import com.elvazo.ltsdk.core.load.banner.LTBannerAd;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawLoadListener;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialEventListener;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialLoadListener;
import com.elvazo.ltsdk.core.load.interstitial.LTInterstitialAd;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoEventListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoadListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashEventListener;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoadListener;
import com.elvazo.ltsdk.core.load.splash.LTSplashAd;
import com.elvazo.ltsdk.core.view.ad.LTAdRewardVideoActivity;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import standin.backend.StandInBackend;
import testsupport.AppRun;

/** Example run of the ad SDK against the stand-in ad server, as a host app drives it: prints each callback. */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    static final List<String> events = new ArrayList<>();

    static void log(String e) {
        System.out.println("[ltsdk] " + e);
        events.add(e);
    }

    /** A listener of the given type that prints each call as "tag method args" and hands a loaded ad to onLoaded. */
    @SuppressWarnings("unchecked")
    static <T> T listener(Class<T> type, String tag, Consumer<Object> onLoaded) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : tag;
            log(tag + " " + m.getName() + (a == null ? "" : " " + Arrays.toString(a)));
            if (m.getName().equals("onLoaded")) onLoaded.accept(a[0]);
            return null;
        });
    }

    static void await(String event) {
        AppRun.waitFor(event, 20000, () -> events.stream().anyMatch(e -> e.startsWith(event)));
    }

    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    static LTAdSlot slot(String id) {
        return new LTAdSlot.Builder().setAdId(id).setRequestAdSize(720, 1280).setUserId("user-1").addExt("extra", "example").setAdCount(1).build();
    }

    @Test
    public void run() {
        StandInBackend server = AppRun.backend();
        AppRun.startProcess();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        host.setContentView(box);
        LTAdSdk sdk = LTAdSdk.getInstance();
        LTAdSdk.setPrivacyEnable(true);
        sdk.init(RuntimeEnvironment.getApplication(), "10001", null, null, listener(SdkInitListener.class, "init", null));
        await("init");

        sdk.getLTAdSplashLoader(slot("20002"), listener(LTAdSplashLoadListener.class, "splash", ad -> {
            ((LTSplashAd) ad).setLTAdEventListener(listener(LTAdSplashEventListener.class, "splash", null));
            ((LTSplashAd) ad).showAd(box);
        }));
        await("splash onAdShow");
        tap(box.getChildAt(0));
        await("splash onAdClicked");
        log("opened " + Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        sdk.getLTAdBannerLoader(slot("20003"), listener(LTAdBannerLoadListener.class, "banner", ad -> {
            ((LTBannerAd) ad).setLTAdEventListener(listener(LTAdBannerEventListener.class, "banner", null));
            ((LTBannerAd) ad).showAd(box);
        }));
        await("banner onAdShow");
        tap(box.getChildAt(0));
        await("banner onAdClicked");

        sdk.getLTAdInterstitialLoader(host, slot("20004"), listener(LTAdInterstitialLoadListener.class, "interstitial", ad -> {
            ((LTInterstitialAd) ad).setLTAdEventListener(listener(LTAdInterstitialEventListener.class, "interstitial", null));
            ((LTInterstitialAd) ad).showAd(host);
        }));
        await("interstitial onAdShow");

        sdk.getLTAdRewardVideoLoader(slot("20001"), listener(LTAdRewardVideoLoadListener.class, "reward", ad -> {
            ((LTRewardVideoAd) ad).setLTAdEventListener(listener(LTAdRewardVideoEventListener.class, "reward", null));
            ((LTRewardVideoAd) ad).showAd(host);
        }));
        await("reward onLoaded");
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        Robolectric.buildActivity(LTAdRewardVideoActivity.class, next).setup();
        await("reward onRewardVerify");

        sdk.getLTAdDrawLoader(slot("20005"), listener(LTAdDrawLoadListener.class, "draw", ad -> {
            ((LTDrawAd) ad).setLTAdEventListener(listener(LTAdDrawNativeEventListener.class, "draw", null));
            ((LTDrawAd) ad).showAd(box);
        }));
        await("draw onAdShow");

        sdk.getLTAdRewardVideoLoader(slot("29999"), listener(LTAdRewardVideoLoadListener.class, "unknown", null));
        await("unknown onAdLoadFailed");
        log("server counters " + new java.util.TreeMap<>(server.counters));
    }
}
