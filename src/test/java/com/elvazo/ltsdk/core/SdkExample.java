/*
 * Shared helpers for the ad SDK tests plus one run that walks through every format. listener()
 * builds dynamic proxies that log each callback into the static events list and keep each loaded
 * ad in ads under its tag; shown() wraps that to attach an event listener and show the ad, and
 * await() polls events for a prefix. run() inits the SDK, then loads, shows, clicks and closes
 * splash, banner, interstitial, reward video and draw ads in turn, logging the opened landing URL,
 * the downloaded apk size and the server counter changes.
 */
package com.elvazo.ltsdk.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import com.elvazo.ltsdk.utils.ApkDownloader;
import com.elvazo.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import standin.backend.StandInBackend;
import testsupport.AppRun;

/** Example run of the ad SDK against the stand-in ad server, as a host app drives it; prints each callback. */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    /**
     * Static and shared with LTAdSdkTest; nothing clears it but the callers, who do so at the
     * start of each test.
     */
    static final List<String> events = new ArrayList<>();
    /**
     * Holds the last ad per tag; a later onLoaded under the same tag overwrites it.
     */
    static final Map<String, Object> ads = new HashMap<>();

    static void log(String e) {
        System.out.println("[ltsdk] " + e);
        events.add(e);
    }

    /** A listener of the given type that prints each call as "tag method [args]" and hands a loaded ad to onLoaded. */
    @SuppressWarnings("unchecked")
    static <T> T listener(Class<T> type, String tag, Consumer<Object> onLoaded) {
        // equals, hashCode and toString are answered here (identity, 0, the tag), so putting the
        // proxy in a map or printing it is not logged as a callback.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : tag;
            // Example line: "banner onAdShow" for a callback without arguments, or the tag and
            // name followed by Arrays.toString of the arguments.
            log(tag + " " + m.getName() + (a == null ? "" : " " + Arrays.toString(a)));
            // Any listener type's onLoaded is taken to carry the ad as its first argument.
            if (m.getName().equals("onLoaded")) {
                ads.put(tag, a[0]);
                if (onLoaded != null) onLoaded.accept(a[0]);
            }
            // Null suits void callbacks; a callback returning a primitive would get a
            // NullPointerException from the proxy.
            return null;
        });
    }

    /** A load listener whose loaded ad gets a printing event listener and is then shown by show. */
    static <T> T shown(Class<T> loadType, Class<?> eventType, String tag, Consumer<Object> show) {
        return listener(loadType, tag, ad -> {
            try {
                // Looks up a public setLTAdEventListener taking exactly eventType; the event
                // listener shares the tag, so load and event callbacks log under one prefix.
                ad.getClass().getMethod("setLTAdEventListener", eventType).invoke(ad, listener(eventType, tag, null));
            } catch (ReflectiveOperationException e) {
                // Wrapped so a missing setter fails the test instead of passing unnoticed.
                throw new AssertionError(e);
            }
            // Shown only after the event listener is attached, so onAdShow is logged.
            show.accept(ad);
        });
    }

    static void await(String event) {
        // Prefix match over the whole log with a 20 s limit; an older matching event satisfies it
        // too.
        AppRun.waitFor(event, 20000, () -> events.stream().anyMatch(e -> e.startsWith(event)));
    }

    /** A finger's press and release on the view. */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Press and release at (10, 10) in the view's own coordinates, 50 ms apart, so the view
        // sees one complete tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    static LTAdSlot slot(String id) {
        // A 720x1280 request for one ad as user-1 with ext extra=example; the tests check that uid
        // and ext come back in the reward report and callbacks.
        return new LTAdSlot.Builder().setAdId(id).setRequestAdSize(720, 1280).setUserId("user-1").addExt("extra", "example").setAdCount(1).build();
    }

    @Test
    public void run() {
        StandInBackend server = AppRun.backend();
        // Baseline so the logged counters show only this run's requests.
        Map<String, Integer> before = new HashMap<>(server.counters);
        events.clear();
        AppRun.startProcess();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        host.setContentView(box);
        LTAdSdk sdk = LTAdSdk.getInstance();
        LTAdSdk.setPrivacyEnable(true);
        sdk.init(RuntimeEnvironment.getApplication(), "10001", null, null, listener(SdkInitListener.class, "init", null));
        await("init");

        sdk.getLTAdSplashLoader(slot("20002"), shown(LTAdSplashLoadListener.class, LTAdSplashEventListener.class, "splash", ad -> ((LTSplashAd) ad).showAd(box)));
        await("splash onAdShow");
        tap(box.getChildAt(0));
        log("opened " + Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        box.findViewById(R.id.skipBtnLayout).performClick();

        sdk.getLTAdBannerLoader(slot("20003"), shown(LTAdBannerLoadListener.class, LTAdBannerEventListener.class, "banner", ad -> ((LTBannerAd) ad).showAd(box)));
        await("banner onAdShow");
        tap(box.getChildAt(0));
        box.findViewById(R.id.closeBtn).performClick();

        sdk.getLTAdInterstitialLoader(host, slot("20004"), shown(LTAdInterstitialLoadListener.class, LTAdInterstitialEventListener.class, "interstitial", ad -> ((LTInterstitialAd) ad).showAd(host)));
        await("interstitial onAdShow");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit).performClick();
        File apk = new File(ApkDownloader.getInstance(host).context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "20004.apk");
        // Waits only until the file passes 4000 bytes, not for a complete apk.
        AppRun.waitFor("apk", 20000, () -> apk.length() > 4000);
        log("downloaded " + apk + " (" + apk.length() + " bytes)");
        dialog.findViewById(R.id.closeBtn).performClick();

        sdk.getLTAdRewardVideoLoader(slot("20001"), shown(LTAdRewardVideoLoadListener.class, LTAdRewardVideoEventListener.class, "reward", ad -> ((LTRewardVideoAd) ad).showAd(host)));
        await("reward onLoaded");
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        // Built from the recorded intent so the reward screen runs and can grant its reward.
        Activity screen = Robolectric.buildActivity(LTAdRewardVideoActivity.class, next).setup().get();
        await("reward onRewardVerify");
        screen.findViewById(R.id.closeBtn).performClick();

        sdk.getLTAdDrawLoader(slot("20005"), shown(LTAdDrawLoadListener.class, LTAdDrawNativeEventListener.class, "draw", ad -> ((LTDrawAd) ad).showAd(box)));
        await("draw onAdShow");
        tap(box.getChildAt(0));
        box.findViewById(R.id.closeBtn).performClick();

        sdk.getLTAdRewardVideoLoader(slot("29999"), listener(LTAdRewardVideoLoadListener.class, "unknown slot", null));
        await("unknown slot onAdLoadFailed");
        AppRun.waitFor("reports", 10000, () -> server.count("track:click") >= 4);
        Map<String, Integer> counts = new TreeMap<>();
        // Keys starting with "/" are skipped; the rest are logged as changes since the run began,
        // sorted by the TreeMap.
        server.counters.forEach((k, v) -> { if (!k.startsWith("/")) counts.put(k, v - before.getOrDefault(k, 0)); });
        log("server counters " + counts);
        // Drains delayed main-looper work before the test ends.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }
}
