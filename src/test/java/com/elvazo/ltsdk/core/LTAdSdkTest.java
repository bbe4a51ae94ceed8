/*
 * Drives the ad SDK through its public singleton under Robolectric against a local backend,
 * checking both the callbacks a host app receives and the requests the backend counts. Each test
 * snapshots the backend counters and clears the shared callback log in start(), so n() and count()
 * see only what that test caused. A test inits the SDK, asks for a slot with a listener built by
 * SdkExample, waits for a logged callback or a counter, then acts on the shown views. end() drains
 * delayed main-looper work and empties the cache loop and bidding pool, so one test's pooled ads
 * never serve the next.
 */
package com.elvazo.ltsdk.core;

import static com.elvazo.ltsdk.core.SdkExample.await;
import static com.elvazo.ltsdk.core.SdkExample.events;
import static com.elvazo.ltsdk.core.SdkExample.listener;
import static com.elvazo.ltsdk.core.SdkExample.shown;
import static com.elvazo.ltsdk.core.SdkExample.slot;
import static com.elvazo.ltsdk.core.SdkExample.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import standin.backend.AdRoutes;
import standin.backend.StandInBackend;
import testsupport.AppRun;

/** The ad SDK's own jobs from its public entry against the stand-in ad server (app 10001 of ads.json). */
@RunWith(RobolectricTestRunner.class)
public class LTAdSdkTest {
    /**
     * Base of the URLs the SDK is expected to use; the apk and landing page paths asserted below
     * are built on it.
     */
    static final String SERVER = "https://api.ltsdk.example";
    /**
     * The one process-wide instance, so init state and the cache pool carry over between tests
     * unless end() resets them.
     */
    final LTAdSdk sdk = LTAdSdk.getInstance();
    StandInBackend server;
    /**
     * Counter values at the start of the test; n() subtracts them.
     */
    Map<String, Integer> before;
    Application app;
    Activity host;
    /**
     * Container that splash, banner and draw ads are shown into; its first child is the ad view
     * that tap() targets.
     */
    FrameLayout box;

    @Before
    public void start() {
        server = AppRun.backend();
        AdRoutes.reset();
        // Copied rather than referenced, so later increments on server.counters do not move the
        // baseline.
        before = new HashMap<>(server.counters);
        // events is static and shared with SdkExample, so a callback left from an earlier test
        // would otherwise satisfy await() at once.
        events.clear();
        AppRun.startProcess();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // box is assigned inline so the same view is both the field and the activity's content.
        host.setContentView(box = new FrameLayout(host));
    }

    @After
    public void end() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // what the app has posted for later (the reward screen's launch guard)
        // setIsCacheLoop(true) in the cache test makes the SDK refill the pool; turning it off
        // stops refills running into later tests.
        LTAdSdk.setIsCacheLoop(false);
        // Without this a later load of a slot could be answered from the pool instead of by a
        // server request, changing the request counts.
        BiddingManager.getInstance().cachePool.adMap.clear();
        AdRoutes.reset();
    }

    /** A server counter since the test began. */
    int n(String key) {
        // Example: a key at 3 when the test began and 7 now gives 4; a key absent at the start
        // counts from 0.
        return server.count(key) - before.getOrDefault(key, 0);
    }

    /** How many callbacks of that name (any tag) or with that start were printed. */
    int count(String event) {
        // Matches the bare name at the end ("reward onAdShow" for "onAdShow"), a name followed by
        // arguments (" onRewardVerify "), or a full prefix such as "reward onRewardVerify [true,
        // {extra=example}]".
        return (int) events.stream().filter(e -> e.startsWith(event) || e.endsWith(" " + event) || e.contains(" " + event + " ")).count();
    }

    void init(String appId) {
        LTAdSdk.setPrivacyEnable(true);
        // The tag carries the app id so the two inits in one test log distinguishable events; the
        // prefix "onSdk" matches both the success and the failure callback.
        sdk.init(app, appId, null, null, listener(SdkInitListener.class, "init " + appId, null));
        await("init " + appId + " onSdk");
    }

    @SuppressWarnings("unchecked")
    static <T> T ad(String tag) {
        // Returns the ad last handed to onLoaded under that tag; the cast is unchecked, so a wrong
        // type only fails where the result is used.
        return (T) SdkExample.ads.get(tag);
    }

    @Test
    public void autoStartThenInitSucceedsOrFails() {
        // The daily init report must arrive from process start alone, before this test calls init.
        AppRun.waitFor("daily init report", 10000, () -> n("stats:init") >= 1);
        init("10001");
        assertTrue(events.contains("init 10001 onSdkInitSuccess") && LTAdSdk.isInitSuccess());
        // AdRoutes.LAST keeps the last body seen per route key, here the JSON of the init reports.
        assertEquals("10001", ((JsonObject) AdRoutes.LAST.get("stats:init")).get("appId").getAsString());
        assertEquals("10001", ((JsonObject) AdRoutes.LAST.get("site:init")).get("siteId").getAsString());
        // Re-initialising with a second app id must log a failure with code 0 and clear the
        // earlier success, as the assertions after it check.
        init("10009");
        assertTrue(events.contains("init 10009 onSdkInitFailed [0, 初始化失败]"));
        assertFalse(LTAdSdk.isInitSuccess());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachFormatLoadsShowsClicksAndReports() {
        // a device that offers an OAID where the SDK looks for one (Honor's id service and its setting)
        Shadows.shadowOf(app.getPackageManager()).installPackage(new PackageInfo() {{ packageName = "com.hihonor.id"; }});
        Settings.Global.putString(app.getContentResolver(), "pps_oaid", "oaid-of-device");
        init("10001");
        // shown() attaches a printing event listener under the same tag and then shows the splash
        // in box.
        sdk.getLTAdSplashLoader(slot("20002"), shown(LTAdSplashLoadListener.class, LTAdSplashEventListener.class, "splash", ad -> ((LTSplashAd) ad).showAd(box)));
        await("splash onAdShow");
        // The device id planted above must reach the ad request's device object.
        assertEquals("oaid-of-device", ((JsonObject) AdRoutes.LAST.get("ad:request")).getAsJsonObject("device").get("oaid").getAsString());
        tap(box.getChildAt(0));
        AppRun.waitFor("click trackers", 10000, () -> n("track:click") == 1);
        Map<String, String> click = (Map<String, String>) AdRoutes.LAST.get("track:click");
        // The click tracker must carry dx=10 and uy=10, the point tap() presses, and ms=20002.
        assertEquals("10,10,20002", click.get("dx") + "," + click.get("uy") + "," + click.get("ms"));
        // The tap opens the landing page; Robolectric only records the intent, whose url extra is
        // checked.
        assertTrue(Shadows.shadowOf(app).getNextStartedActivity().getStringExtra("url").endsWith("/sdk/media/landing/20002.html"));
        box.findViewById(R.id.skipBtnLayout).performClick();
        await("splash onAdSkip");
        // Skipping must remove the splash view from box, leaving it empty for the banner.
        assertEquals(0, box.getChildCount());

        sdk.getLTAdBannerLoader(slot("20003"), shown(LTAdBannerLoadListener.class, LTAdBannerEventListener.class, "banner", ad -> ((LTBannerAd) ad).showAd(box)));
        await("banner onAdShow");
        tap(box.getChildAt(0));
        box.findViewById(R.id.closeBtn).performClick();
        await("banner onClosed");

        sdk.getLTAdInterstitialLoader(host, slot("20004"), shown(LTAdInterstitialLoadListener.class, LTAdInterstitialEventListener.class, "interstitial", ad -> ((LTInterstitialAd) ad).showAd(host)));
        await("interstitial onAdShow");
        // The interstitial is shown as a dialog, so the latest dialog is the ad.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The submit button is this format's click, one of the four onAdClicked counted later.
        dialog.findViewById(R.id.submit).performClick();
        dialog.findViewById(R.id.closeBtn).performClick();
        await("interstitial onClosed");
        assertFalse(dialog.isShowing());

        sdk.getLTAdDrawLoader(slot("20005"), shown(LTAdDrawLoadListener.class, LTAdDrawNativeEventListener.class, "draw", ad -> ((LTDrawAd) ad).showAd(box)));
        await("draw onAdShow");
        // With the server's default settings slot 20005 renders as express; the shake test
        // switches it to self-rendered.
        assertTrue(LTAdSdkTest.<LTDrawAd>ad("draw").isExpress());
        // The download button is the draw ad's click.
        box.findViewById(R.id.downloadBtn).performClick();
        box.findViewById(R.id.closeBtn).performClick();
        await("draw onClosed");

        // Slot 29999 has no fill on the server, so only a load failure is logged.
        sdk.getLTAdRewardVideoLoader(slot("29999"), listener(LTAdRewardVideoLoadListener.class, "unknown", null));
        await("unknown onAdLoadFailed");
        // Splash, banner, interstitial and draw each show once and are clicked once: tap, tap,
        // submit, download button.
        assertEquals(4, count("onAdShow"));
        assertEquals(4, count("onAdClicked"));
        AppRun.waitFor("click reports", 10000, () -> n("track:click") == 4 && n("report:t=7") == 4);
        // Five requests: the four filled slots plus the unfilled 29999, which is the single
        // nofill.
        assertEquals(5, n("ad:request"));
        assertEquals(1, n("ad:nofill"));
        // Each of the four shown ads sends one of each of these reports.
        for (String key : new String[]{"report:t=301", "report:t=6", "track:show"}) assertEquals(key, 4, n(key));
    }

    void loadReward(String tag) {
        // Reward video showAd starts an activity, which Robolectric does not launch, so callers
        // build the screen from the recorded intent.
        sdk.getLTAdRewardVideoLoader(slot("20001"), shown(LTAdRewardVideoLoadListener.class, LTAdRewardVideoEventListener.class, tag, ad -> ((LTRewardVideoAd) ad).showAd(host)));
        await(tag + " onLoaded");
    }

    @Test
    public void rewardVideoGrantsItsRewardOnce() {
        init("10001");
        loadReward("reward");
        // Building the activity from the captured intent makes the reward screen actually run.
        Activity screen = Robolectric.buildActivity(LTAdRewardVideoActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        await("reward onAdShow");
        await("reward onRewardVerify");
        // Runs 20 s of main-looper time so the video's timers finish; the count below then shows
        // the reward was granted once, not on every tick.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // The arguments carry the ext map that slot() adds.
        assertEquals(1, count("reward onRewardVerify [true, {extra=example}]"));
        screen.findViewById(R.id.downloadBtn).performClick();
        screen.findViewById(R.id.closeBtn).performClick();
        await("reward onClosed");
        assertTrue(screen.isFinishing() && count("reward onAdClicked") == 1);
        // The server-side reward is sent asynchronously, so it is polled; its tagid and uid come
        // from the slot.
        AppRun.waitFor("server reward", 10000, () -> n("reward") == 1);
        JsonObject reward = (JsonObject) AdRoutes.LAST.get("reward");
        assertEquals("20001 user-1", reward.get("tagid").getAsString() + " " + reward.get("uid").getAsString());

        loadReward("skipped");
        screen = Robolectric.buildActivity(LTAdRewardVideoActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        await("skipped onAdShow");
        // Tapping the timer opens a confirm dialog; choosing cancel in it ends the video, giving
        // onSkip and onClosed with no onRewardVerify.
        screen.findViewById(R.id.videoTime).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        await("skipped onClosed");
        // The regex cuts everything from " [" on, leaving only tag and callback name to compare in
        // order.
        assertEquals(List.of("skipped onLoaded", "skipped onAdShow", "skipped onSkip", "skipped onClosed"),
                events.stream().filter(e -> e.startsWith("skipped")).map(e -> e.replaceAll(" \\[.*", "")).collect(Collectors.toList()));
        // Still one: the skipped video sends no server reward.
        assertEquals(1, n("reward"));
    }

    @Test
    public void secondLoadOfASlotIsServedFromTheCache() {
        init("10001");
        // With the cache loop on, a load is followed by a background refill of the pool for that
        // slot.
        LTAdSdk.setIsCacheLoop(true);
        sdk.getLTAdBannerLoader(slot("20003"), listener(LTAdBannerLoadListener.class, "first", null));
        await("first onLoaded");
        @SuppressWarnings("unchecked")
        Map<String, List<SlotAdPair>> pool = BiddingManager.getInstance().cachePool.adMap;
        // Waits for exactly one pooled ad for 20003, so the next load has something to take.
        AppRun.waitFor("pool refill", 10000, () -> pool.get("20003") != null && pool.get("20003").size() == 1);
        Object pooled = pool.get("20003").get(0).ad;
        sdk.getLTAdBannerLoader(slot("20003"), listener(LTAdBannerLoadListener.class, "second", null));
        await("second onLoaded");
        // The second load must hand out the pooled object itself, which is not the first load's
        // ad.
        assertSame(pooled, ad("second"));
        assertNotSame(ad("first"), ad("second"));
    }

    @Test
    public void clickDownloadsTheApkAndOpensTheLandingPage() throws Exception {
        init("10001");
        sdk.getLTAdInterstitialLoader(host, slot("20004"), listener(LTAdInterstitialLoadListener.class, "interstitial", ad -> ((LTInterstitialAd) ad).showAd(host)));
        AppRun.waitFor("dialog", 10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Path where the downloader writes the apk; deleting it first makes sure the wait below
        // sees a fresh download and not a leftover.
        File apk = new File(ApkDownloader.getInstance(app).context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "20004.apk");
        apk.delete();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // A partly written file cannot be opened as a zip and yields false, so this only succeeds
        // once the whole apk is on disk.
        AppRun.waitFor("apk", 10000, () -> {
            try (ZipFile z = new ZipFile(apk)) {
                return z.getEntry("AndroidManifest.xml") != null;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("开始下载..", ShadowToast.getTextOfLatestToast());
        // a download broken off halfway resumes from the bytes on disk (here zeros, so the kept half shows)
        byte[] whole = Files.readAllBytes(apk.toPath());
        // Truncates to half length filled with zeros; example: a 10000-byte apk keeps 5000 zero
        // bytes, the resume fetches bytes 5000 to 9999, so byte 4999 stays 0 and the last byte
        // matches the original.
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(0);
            f.write(new byte[whole.length / 2]);
        }
        ApkDownloader.getInstance(app).download(SERVER + "/sdk/media/apk/20004.apk", "app", listener(DownloadListener.class, "download", null));
        await("download onSuccess");
        byte[] resumed = Files.readAllBytes(apk.toPath());
        assertEquals(whole.length, resumed.length);
        assertEquals(0, resumed[whole.length / 2 - 1]);
        assertEquals(whole[whole.length - 1], resumed[whole.length - 1]);
        // Progress must reach 100.0 with the downloaded and total sizes both the full length, so
        // the bytes already on disk count toward both.
        assertTrue(events.contains("download onProgress [100.0, " + whole.length + ", " + whole.length + "]"));

        sdk.getLTAdBannerLoader(slot("20003"), listener(LTAdBannerLoadListener.class, "banner", ad -> ((LTBannerAd) ad).showAd(box)));
        AppRun.waitFor("banner", 10000, () -> box.getChildCount() == 1);
        tap(box.getChildAt(0));
        // The landing page activity is built from the recorded intent so its web view and title
        // are set up and can be read.
        LitemizeCommentDetailsActivity page = Robolectric.buildActivity(LitemizeCommentDetailsActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(SERVER + "/sdk/media/landing/20003.html", Shadows.shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("Stand-in banner ad", page.titleView.getText().toString());
    }

    @Test
    public void clickOpensTheDeeplinkOrTheInstalledApp() throws Exception {
        // Set on the server's slot settings before init and load, so the banner arrives with a
        // deeplink.
        AdRoutes.slot("10001", "20003").deeplink = "standin://open/20003";
        android.content.ComponentName app20004 = new android.content.ComponentName("com.standin.adapp20004", "com.standin.adapp20004.Main");
        // Registers an installed app with a launcher entry for the package tied to slot 20004.
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(app20004);
        android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(app20004, launcher);
        init("10001");
        sdk.getLTAdBannerLoader(slot("20003"), listener(LTAdBannerLoadListener.class, "banner", ad -> ((LTBannerAd) ad).showAd(box)));
        AppRun.waitFor("banner", 10000, () -> box.getChildCount() == 1);
        tap(box.getChildAt(0));
        // With a deeplink the tap opens it rather than the landing page.
        assertEquals("standin://open/20003", Shadows.shadowOf(app).getNextStartedActivity().getDataString());
        AppRun.waitFor("deeplink report", 10000, () -> n("track:dpsucc") == 1);

        sdk.getLTAdInterstitialLoader(host, slot("20004"), listener(LTAdInterstitialLoadListener.class, "interstitial", ad -> ((LTInterstitialAd) ad).showAd(host)));
        AppRun.waitFor("dialog", 10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // Because the app is installed, submit launches it and no apk is fetched, as the zero
        // media:apk count shows.
        assertEquals(app20004, Shadows.shadowOf(host).getNextStartedActivity().getComponent());
        assertEquals(0, n("media:apk"));
    }

    @Test
    public void shakingThePhoneClicksASelfRenderedDrawAd() {
        // renderType 1 makes slot 20005 self-rendered, so isExpress() is false below and the host
        // must supply a holder.
        AdRoutes.slot("10001", "20005").renderType = 1;
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = host.getSystemService(SensorManager.class);
        // The SDK can only listen for shakes once an accelerometer is registered with the sensor
        // manager.
        Shadows.shadowOf(sensors).addSensor(accelerometer);
        init("10001");
        sdk.getLTAdDrawLoader(slot("20005"), shown(LTAdDrawLoadListener.class, LTAdDrawNativeEventListener.class, "draw", ad -> {
            LTDrawAd draw = (LTDrawAd) ad;
            // A self-rendered ad is drawn through the host's holder, built from the ad's own data
            // source.
            draw.setExpressViewHolder(new Holder(host, draw.getDrawAdDataSource()));
            draw.showAd(box);
        }));
        await("draw onAdShow");
        assertFalse(LTAdSdkTest.<LTDrawAd>ad("draw").isExpress());
        // the server's strategy arms the shake after its operationTime (3 s): shake until it clicks
        AppRun.waitFor("shake click", 10000, () -> {
            // Sent again on every poll, since shakes before the strategy arms the listener are not
            // taken as clicks.
            Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{30f, 0f, 9.8f}).build());
            return events.contains("draw onAdClicked");
        });
        AppRun.waitFor("click report", 10000, () -> n("report:t=7") == 1);
        // The close view is found by the tag the Holder gives it.
        box.findViewWithTag("close").performClick();
        await("draw onClosed");
    }

    /** A host's own layout for a self-rendered draw ad: the title and a close button. */
    static final class Holder extends DrawAdCustomHolder {
        final FrameLayout root;
        final TextView close;

        Holder(Context c, DrawAdDataSource data) {
            super(c, data);
            root = new FrameLayout(c);
            TextView title = new TextView(c);
            title.setText(data.getTitle());
            root.addView(title);
            // close is an empty TextView; the test finds it by its tag, not by text.
            root.addView(close = new TextView(c));
            close.setTag("close");
        }

        public void showAd() { }
        public void destroy() { }
        public ViewGroup getRootView() { return root; }
        public View getCloseView() { return close; }
        public View getShakeView() { return null; }
    }

    /**
     * Depth-first search from v, returning the first TextView whose text equals text, or null when
     * none does; contentEquals compares any CharSequence, so styled text still matches.
     */
    static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A network ad's stats reports (t=2, 3, 301, 6, 7), its click reaching the app unless the server answers the click report "success", and a network feed ad's material report. */
    @Test
    public void networkAdSendsTheStatsReports() {
        // Both slots are routed to the channel named here instead of the server's own ads.
        AdRoutes.slot("10001", "20001").channels = List.of("SIGMOB_SDK");
        AdRoutes.slot("10001", "20005").channels = List.of("SIGMOB_SDK");
        init("10001");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two rounds; clickAnswer sets the server's reply to the click report, and only the "ok"
        // round's click reaches the app.
        for (String answer : new String[]{"ok", "success"}) {
            AdRoutes.clickAnswer = answer;
            sdk.getLTAdRewardVideoLoader(slot("20001"), listener(LTAdRewardVideoLoadListener.class, answer, null));
            await(answer + " onLoaded");
            // the reports of an ad share one record: give each the time a user would before the next event
            AppRun.waitFor("load reports", 10000, () -> n("report:t=301") == count("onLoaded"));
            LTRewardVideoAd ad = ad(answer);
            // Loaded through listener(), not shown(), so the event listener is attached here
            // before showing.
            ad.setLTAdEventListener(listener(LTAdRewardVideoEventListener.class, answer, null));
            ad.showAd(host);
            await(answer + " onAdShow");
            AppRun.waitFor("show report", 10000, () -> n("report:t=6") == count("onAdShow"));
            // The ad's view holds TextViews reading "Ad" and "X": the first is clicked and the
            // second closes the ad.
            byText(host.getWindow().getDecorView(), "Ad").performClick();
            AppRun.waitFor("click report", 10000, () -> n("report:t=7") == count("onAdShow"));
            byText(host.getWindow().getDecorView(), "X").performClick();
            await(answer + " onClosed");
        }
        // Each report type is sent once per round, two in all.
        for (String t : new String[]{"2", "3", "301", "6", "7"}) assertEquals(t, 2, n("report:t=" + t));
        assertEquals(1, count("ok onAdClicked"));
        assertEquals(0, count("success onAdClicked"));

        // A fresh box on the current host, since the earlier one belongs to the replaced activity.
        host.setContentView(box = new FrameLayout(host));
        sdk.getLTAdDrawLoader(slot("20005"), shown(LTAdDrawLoadListener.class, LTAdDrawNativeEventListener.class, "feed", ad -> {
            ((LTDrawAd) ad).setExpressViewHolder(new Holder(host, ((LTDrawAd) ad).getDrawAdDataSource()));
            ((LTDrawAd) ad).showAd(box);
        }));
        await("feed onAdShow");
        // The feed ad sends one material report; its filterId and title are checked below.
        AppRun.waitFor("material report", 10000, () -> n("mf") == 1);
        assertEquals("1 Ad", ((JsonObject) AdRoutes.LAST.get("mf")).get("filterId").getAsString() + " " + ((JsonObject) AdRoutes.LAST.get("mf")).get("title").getAsString());
    }
}
