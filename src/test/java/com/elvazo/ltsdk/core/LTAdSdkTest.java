package com.elvazo.ltsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.cache.SlotAdPair;
import com.elvazo.ltsdk.core.downloads.DownloadListener;
import com.elvazo.ltsdk.core.load.banner.LTAdBannerEventListener;
import com.elvazo.ltsdk.core.load.banner.LTAdBannerLoadListener;
import com.elvazo.ltsdk.core.load.banner.LTBannerAd;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawLoadListener;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialEventListener;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialLoadListener;
import com.elvazo.ltsdk.core.load.interstitial.LTInterstitialAd;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoEventListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoadListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashEventListener;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoadListener;
import com.elvazo.ltsdk.core.load.splash.LTSplashAd;
import com.elvazo.ltsdk.core.view.LitemizeCommentDetailsActivity;
import com.elvazo.ltsdk.core.view.ad.LTAdRewardVideoActivity;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.ApkDownloader;
import com.elvazo.sdk.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.zip.ZipFile;

import standin.backend.AdRoutes;
import standin.backend.StandInBackend;
import testsupport.AppRun;

/** The ad SDK's own jobs from its public entry against the stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class LTAdSdkTest {
    static final List<String> events = SdkExample.events;
    static final String SERVER = "https://api.ltsdk.example";
    StandInBackend server;
    Map<String, Integer> before;
    Application app;
    Activity host;
    FrameLayout box;
    final LTAdSdk sdk = LTAdSdk.getInstance();

    @Before
    public void start() {
        server = AppRun.backend();
        AdRoutes.reset();
        before = new HashMap<>(server.counters);
        events.clear();
        AppRun.startProcess();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(box = new FrameLayout(host));
    }

    @After
    public void end() {
        LTAdSdk.setIsCacheLoop(false);
        BiddingManager.getInstance().cachePool.adMap.clear();
        AdRoutes.reset();
    }

    /** Count of a server counter since the test began. */
    int n(String key) {
        return server.count(key) - before.getOrDefault(key, 0);
    }

    int count(String event) {
        return (int) events.stream().filter(e -> e.startsWith(event)).count();
    }

    void await(String event) {
        SdkExample.await(event);
    }

    void init(String appId) {
        LTAdSdk.setPrivacyEnable(true);
        sdk.init(app, appId, null, null, SdkExample.listener(SdkInitListener.class, "init " + appId, null));
        await("init " + appId + " onSdk");
    }

    @SuppressWarnings("unchecked")
    <T> T loaded(String tag) {
        return (T) loadedAds.get(tag);
    }

    final Map<String, Object> loadedAds = new HashMap<>();

    Consumer<Object> keep(String tag) {
        return ad -> loadedAds.put(tag, ad);
    }

    View view(ViewGroup in, int id) {
        View v = in.findViewById(id);
        assertNotNull(v);
        return v;
    }

    @Test
    public void autoStartThenInitSucceedsOrFails() {
        AppRun.waitFor("daily init report", 10000, () -> n("stats:init") >= 1);
        init("10001");
        assertTrue(events.contains("init 10001 onSdkInitSuccess") && LTAdSdk.isInitSuccess());
        assertEquals("10001", ((JsonObject) AdRoutes.LAST.get("stats:init")).get("appId").getAsString());
        assertEquals("10001", ((JsonObject) AdRoutes.LAST.get("site:init")).get("siteId").getAsString());
        init("10009");
        assertTrue(events.contains("init 10009 onSdkInitFailed [0, 初始化失败]"));
        assertFalse(LTAdSdk.isInitSuccess());
    }

    /** A device that offers an OAID the way the SDK reads it (Honor's id service and its setting). */
    void honorDevice() {
        Shadows.shadowOf(app.getPackageManager()).installPackage(new android.content.pm.PackageInfo() {{ packageName = "com.hihonor.id"; }});
        Settings.Global.putString(app.getContentResolver(), "pps_oaid", "oaid-of-device");
    }

    void show(String tag, Class<?> loadType, Class<?> eventType, Consumer<Object> show) {
        Object l = SdkExample.listener(loadType, tag, ad -> {
            loadedAds.put(tag, ad);
            try {
                ad.getClass().getMethod("setLTAdEventListener", eventType).invoke(ad, SdkExample.listener(eventType, tag, null));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            show.accept(ad);
        });
        await(tag + " onAdShow");
    }

    @Test
    public void eachFormatLoadsShowsClicksAndReports() {
        honorDevice();
        init("10001");
        sdk.getLTAdSplashLoader(SdkExample.slot("20002"), SdkExample.listener(LTAdSplashLoadListener.class, "splash", ad -> {
            ((LTSplashAd) ad).setLTAdEventListener(SdkExample.listener(LTAdSplashEventListener.class, "splash", null));
            ((LTSplashAd) ad).showAd(box);
        }));
        await("splash onAdShow");
        assertEquals("oaid-of-device", ((JsonObject) AdRoutes.LAST.get("ad:request")).getAsJsonObject("device").get("oaid").getAsString());
        SdkExample.tap(box.getChildAt(0));
        view(box, R.id.skipBtnLayout).performClick();
        await("splash onAdSkip");
        assertEquals(0, box.getChildCount());

        sdk.getLTAdBannerLoader(SdkExample.slot("20003"), SdkExample.listener(LTAdBannerLoadListener.class, "banner", ad -> {
            ((LTBannerAd) ad).setLTAdEventListener(SdkExample.listener(LTAdBannerEventListener.class, "banner", null));
            ((LTBannerAd) ad).showAd(box);
        }));
        await("banner onAdShow");
        SdkExample.tap(box.getChildAt(0));
        view(box, R.id.closeBtn).performClick();
        await("banner onClosed");

        sdk.getLTAdInterstitialLoader(host, SdkExample.slot("20004"), SdkExample.listener(LTAdInterstitialLoadListener.class, "interstitial", ad -> {
            loadedAds.put("interstitial", ad);
            ((LTInterstitialAd) ad).setLTAdEventListener(SdkExample.listener(LTAdInterstitialEventListener.class, "interstitial", null));
            ((LTInterstitialAd) ad).showAd(host);
        }));
        await("interstitial onAdShow");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit).performClick();
        dialog.findViewById(R.id.closeBtn).performClick();
        await("interstitial onClosed");
        assertFalse(dialog.isShowing());

        AdRoutes.slot("10001", "20005").renderType = 2;
        sdk.getLTAdDrawLoader(SdkExample.slot("20005"), SdkExample.listener(LTAdDrawLoadListener.class, "draw", ad -> {
            assertTrue(((LTDrawAd) ad).isExpress());
            ((LTDrawAd) ad).setLTAdEventListener(SdkExample.listener(LTAdDrawNativeEventListener.class, "draw", null));
            ((LTDrawAd) ad).showAd(box);
        }));
        await("draw onAdShow");
        view(box, R.id.downloadBtn).performClick();
        view(box, R.id.closeBtn).performClick();
        await("draw onClosed");

        sdk.getLTAdRewardVideoLoader(SdkExample.slot("29999"), SdkExample.listener(LTAdRewardVideoLoadListener.class, "unknown", null));
        await("unknown onAdLoadFailed");
        for (String f : new String[]{"splash", "banner", "interstitial", "draw"}) {
            assertEquals(f, 1, count(f + " onAdShow"));
            assertEquals(f, 1, count(f + " onAdClicked"));
        }
        AppRun.waitFor("click reports", 10000, () -> n("track:click") == 4);
        assertEquals(5, n("ad:request"));
        assertEquals(1, n("ad:nofill"));
        assertEquals(4, n("report:t=301"));
        assertEquals(4, n("report:t=6"));
        assertEquals(4, n("track:show"));
        assertEquals(4, n("report:t=7"));
        System.out.println("LAST " + AdRoutes.LAST);
    }

    void showReward(String slotId, String tag) {
        sdk.getLTAdRewardVideoLoader(SdkExample.slot(slotId), SdkExample.listener(LTAdRewardVideoLoadListener.class, tag, ad -> {
            ((LTRewardVideoAd) ad).setLTAdEventListener(SdkExample.listener(LTAdRewardVideoEventListener.class, tag, null));
            ((LTRewardVideoAd) ad).showAd(host);
        }));
        await(tag + " onLoaded");
    }

    @Test
    public void rewardVideoGrantsItsRewardOnce() {
        init("10001");
        showReward("20001", "reward");
        Activity screen = Robolectric.buildActivity(LTAdRewardVideoActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        await("reward onAdShow");
        await("reward onRewardVerify");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, count("reward onRewardVerify [true, {extra=example}]"));
        screen.findViewById(R.id.downloadBtn).performClick();
        screen.findViewById(R.id.closeBtn).performClick();
        await("reward onClosed");
        assertTrue(screen.isFinishing() && count("reward onAdClicked") == 1);
        AppRun.waitFor("server reward", 10000, () -> n("reward") == 1);
        JsonObject reward = (JsonObject) AdRoutes.LAST.get("reward");
        assertEquals("20001", reward.get("tagid").getAsString());
        assertEquals("user-1", reward.get("uid").getAsString());

        showReward("20001", "skipped");
        screen = Robolectric.buildActivity(LTAdRewardVideoActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        await("skipped onAdShow");
        screen.findViewById(R.id.videoTime).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        await("skipped onClosed");
        assertEquals(List.of("skipped onLoaded", "skipped onAdShow", "skipped onSkip", "skipped onClosed"),
                events.stream().filter(e -> e.startsWith("skipped")).map(e -> e.replaceAll(" \\[.*", "")).collect(java.util.stream.Collectors.toList()));
        assertEquals(1, n("reward"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void secondLoadOfASlotIsServedFromTheCache() {
        init("10001");
        LTAdSdk.setIsCacheLoop(true);
        sdk.getLTAdBannerLoader(SdkExample.slot("20003"), SdkExample.listener(LTAdBannerLoadListener.class, "first", keep("first")));
        await("first onLoaded");
        Map<String, List<SlotAdPair>> pool = BiddingManager.getInstance().cachePool.adMap;
        AppRun.waitFor("pool refill", 10000, () -> pool.get("20003") != null && pool.get("20003").size() == 1);
        Object pooled = pool.get("20003").get(0).ad;
        sdk.getLTAdBannerLoader(SdkExample.slot("20003"), SdkExample.listener(LTAdBannerLoadListener.class, "second", keep("second")));
        await("second onLoaded");
        assertSame(pooled, loaded("second"));
        assertTrue(pooled != loaded("first"));
    }

    @Test
    public void clickDownloadsTheApkAndOpensTheLandingPage() throws Exception {
        init("10001");
        sdk.getLTAdInterstitialLoader(host, SdkExample.slot("20004"), SdkExample.listener(LTAdInterstitialLoadListener.class, "interstitial", ad -> {
            ((LTInterstitialAd) ad).setLTAdEventListener(SdkExample.listener(LTAdInterstitialEventListener.class, "interstitial", null));
            ((LTInterstitialAd) ad).showAd(host);
        }));
        await("interstitial onAdShow");
        File apk = new File(ApkDownloader.getInstance(app).context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "20004.apk");
        apk.delete();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        AppRun.waitFor("apk", 10000, () -> n("media:apk") == 1 && apk.length() > 0 && "开始下载..".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitFor("whole apk", 10000, () -> { try (ZipFile z = new ZipFile(apk)) { return z.getEntry("AndroidManifest.xml") != null; } catch (Exception e) { return false; } });
        byte[] whole = Files.readAllBytes(apk.toPath());
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(whole.length / 2);
            f.write(new byte[whole.length / 2]);
        }
        List<String> seen = new ArrayList<>();
        ApkDownloader.getInstance(app).download(SERVER + "/sdk/media/apk/20004.apk", "app", SdkExample.listener(DownloadListener.class, "download", null));
        await("download onSuccess");
        byte[] resumed = Files.readAllBytes(apk.toPath());
        assertEquals(whole.length, resumed.length);
        assertEquals(0, resumed[whole.length / 2 - 1]);
        assertEquals(whole[whole.length - 1], resumed[whole.length - 1]);
        assertTrue(events.contains("download onProgress [100.0, " + whole.length + ", " + whole.length + "]"));

        sdk.getLTAdBannerLoader(SdkExample.slot("20003"), SdkExample.listener(LTAdBannerLoadListener.class, "banner", ad -> {
            ((LTBannerAd) ad).showAd(box);
        }));
        AppRun.waitFor("banner", 10000, () -> box.getChildCount() == 1);
        SdkExample.tap(box.getChildAt(0));
        Intent landing = Shadows.shadowOf(app).getNextStartedActivity();
        LitemizeCommentDetailsActivity page = Robolectric.buildActivity(LitemizeCommentDetailsActivity.class, landing).setup().get();
        assertEquals(SERVER + "/sdk/media/landing/20003.html", Shadows.shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("Stand-in banner ad", page.titleView.getText().toString());
    }

    @Test
    public void shakingThePhoneClicksASelfRenderedDrawAd() {
        AdRoutes.slot("10001", "20005").renderType = 1;
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = host.getSystemService(SensorManager.class);
        Shadows.shadowOf(sensors).addSensor(accelerometer);
        init("10001");
        sdk.getLTAdDrawLoader(SdkExample.slot("20005"), SdkExample.listener(LTAdDrawLoadListener.class, "draw", ad -> {
            LTDrawAd draw = (LTDrawAd) ad;
            assertFalse(draw.isExpress());
            draw.setLTAdEventListener(SdkExample.listener(LTAdDrawNativeEventListener.class, "draw", null));
            draw.setExpressViewHolder(new Holder(host, draw.getDrawAdDataSource()));
            draw.showAd(box);
        }));
        await("draw onAdShow");
        // the server's strategy arms the shake after its operationTime (3 s): shake until it clicks
        AppRun.waitFor("shake click", 10000, () -> {
            Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{30f, 0f, 9.8f}).build());
            return events.contains("draw onAdClicked");
        });
        AppRun.waitFor("click report", 10000, () -> n("report:t=7") == 1);
        box.findViewWithTag("close").performClick();
        await("draw onClosed");
    }

    /** A host's own layout for a self-rendered draw ad: the title and a close button. */
    static final class Holder extends DrawAdCustomHolder {
        final FrameLayout root;
        final android.widget.TextView close;

        Holder(android.content.Context c, DrawAdDataSource data) {
            super(c, data);
            root = new FrameLayout(c);
            android.widget.TextView title = new android.widget.TextView(c);
            title.setText(data.getTitle());
            root.addView(title);
            root.addView(close = new android.widget.TextView(c));
            close.setTag("close");
        }

        public void showAd() { }
        public void destroy() { }
        public ViewGroup getRootView() { return root; }
        public View getCloseView() { return close; }
        public View getShakeView() { return null; }
    }
}
