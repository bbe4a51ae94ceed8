/*
 * Each network test declares one slot per format on the backend, starts the SDK against it, then
 * for every format loads, shows into the activity or the box, taps the view reading "Ad" and then
 * "X", waiting on recorded listener events and on the backend's report counters. Listeners are
 * proxies from rec that append tag:method strings to one shared list and capture the loaded ad
 * from onLoaded. Order matters: slot() must come first because it starts the process and resets
 * the routes, start() follows all slot() calls, and load() clears events before each request.
 */
package com.elvazo.ltsdk.adapter.imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.LTAdSdk;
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
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashEventListener;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoadListener;
import com.elvazo.ltsdk.core.load.splash.LTSplashAd;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.interfaces.listener.SdkDeviceInfoListener;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.backend.AdRoutes;
import standin.backend.StandInBackend;
import testsupport.AppRun;

/**
 * Ads of each network, as the site config of the stand-in ad server names them per slot: loaded through LTAdSdk,
 * shown, tapped and closed as a user would; and bidding between channels.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkAdsTest {
    /**
     * One app id serves both the backend slots and the SDK's init.
     */
    static final String APP = "10700";
    /**
     * Synchronized because listener calls arrive from SDK threads while the test thread polls the
     * list.
     */
    final List<String> events = Collections.synchronizedList(new ArrayList<>());
    StandInBackend backend;
    Activity activity;
    FrameLayout box;
    /**
     * Set by rec when onLoaded fires and reset to null at each load, so a stale ad can't pass.
     */
    Object ad;

    @Test
    public void sigmob() {
        // Sigmob is run without BANNER.
        formats("SIGMOB_SDK", "sig", "INTERSTITIAL", "REWARD", "SPLASH", "DRAW");
        // A click the ad server takes on itself (its t=7 answer "success") is not passed on to the host.
        AdRoutes.clickAnswer = "success";
        // Snapshot of the report count, so the wait below needs at least one new show report.
        int shows = backend.count("/stats/report");
        load("INTERSTITIAL", "SIGMOB_SDK-INTERSTITIAL");
        show("INTERSTITIAL");
        AppRun.waitFor("shown", 5000, () -> events.contains("ev:onAdShow") && backend.count("/stats/report") > shows);
        int reports = backend.count("/stats/report");
        tap("Ad");
        // The wait lasts at least 500 ms and until the click report arrives, so a late onAdClicked
        // would be recorded before the assertion.
        long end = System.currentTimeMillis() + 500;
        AppRun.waitFor("click report answered", 5000, () -> backend.count("/stats/report") > reports && System.currentTimeMillis() > end);
        assertFalse(events.toString(), events.contains("ev:onAdClicked"));
    }

    @Test
    public void juTui() {
        formats("TUIA_SDK", "ta", "INTERSTITIAL", "REWARD", "SPLASH");
    }

    @Test
    public void adGain() {
        formats("ADGAIN_SDK", "gt", "BANNER", "INTERSTITIAL", "REWARD", "SPLASH", "DRAW");
    }

    @Test
    public void fangGe() {
        formats("FG_SDK", "ads2", "BANNER", "INTERSTITIAL", "REWARD", "SPLASH", "DRAW");
    }

    @Test
    public void meiShu() {
        formats("MEISHU_SDK", "artcore", "BANNER", "INTERSTITIAL", "REWARD", "SPLASH", "DRAW");
    }

    @Test
    public void fanWei() {
        formats("FANCY_SDK", "ads3", "BANNER", "INTERSTITIAL", "REWARD", "SPLASH", "DRAW");
    }

    @Test
    public void taku() {
        formats("TAKU_SDK", "ads4", "BANNER", "INTERSTITIAL", "REWARD", "SPLASH", "DRAW");
    }

    @Test
    public void biddingKeepsTheBestPriceAboveTheFloor() {
        // Three channels bid on one REWARD slot at 200, 300 and 100; the 300 bidder's adapter must
        // win with that price as its eCPM.
        slot("bid", "REWARD", "FG_SDK", "SIGMOB_SDK", "MEISHU_SDK").prices = Map.of("FG_SDK", 200, "SIGMOB_SDK", 300, "MEISHU_SDK", 100);
        // A single-channel slot with CPM pricing and a floor set, expected to be refused by the
        // floor check with error 1006.
        AdRoutes.Slot floor = slot("floor", "REWARD", "FG_SDK");
        floor.price = 200;
        floor.isCpm = 1;
        floor.floor = 2.5f;
        // TAKU has no app id here, so its init fails ("tk init error" in the log) and the load
        // falls to FG at the default price of 150.
        slot("skip", "REWARD", "TAKU_SDK", "FG_SDK").noAppId = List.of("TAKU_SDK");
        start();
        load("REWARD", "bid");
        assertEquals("sig.SigRewardVideoAdapter 300.0", name(ad) + " " + ((LTBaseAd) ad).getEcpm());
        // Log offset, so each check reads only what was written after it.
        int from = log().length();
        load("REWARD", "floor");
        // The whole events list must be one load failure, so no other listener call happened.
        assertEquals("[load:onAdLoadFailed[0, all-代码位请求失败]]", events.toString());
        assertTrue(log().substring(from).contains("load fail, errorCode=1006, errMsg=广告价格低于底价"));
        from = log().length();
        load("REWARD", "skip");
        assertEquals("ads2.RewardVideoAdapter 150.0", name(ad) + " " + ((LTBaseAd) ad).getEcpm());
        assertTrue(log().substring(from).contains("errMsg=tk init error"));
    }

    /** Each format of one network: load (and the adapter's report of it), show (and its report), tap "Ad", tap the corner "X". */
    void formats(String channel, String pkg, String... types) {
        // Slot ids are channel-type, e.g. "FG_SDK-BANNER", which load below asks for.
        for (String t : types) slot(channel + "-" + t, t, channel);
        start();
        for (String t : types) {
            String what = channel + " " + t;
            // Load reports go to /sdk/stats/report and show reports to /stats/report; both are
            // counted before this format starts.
            int loads = backend.count("/sdk/stats/report"), shows = backend.count("/stats/report");
            load(t, channel + "-" + t);
            // Exactly one load event, and it is onLoaded.
            assertEquals(what, "[load:onLoaded]", events.toString());
            // Keeps only the adapter's package part: "ads2.RewardVideoAdapter" becomes "ads2";
            // 150.0 is the price slot() sets.
            assertEquals(what, pkg + " 150.0", name(ad).replaceAll("\\..*", "") + " " + ((LTBaseAd) ad).getEcpm());
            AppRun.waitFor(what + " load report", 5000, () -> backend.count("/sdk/stats/report") > loads);
            show(t);
            AppRun.waitFor(what + " shown", 5000, () -> events.contains("ev:onAdShow") && backend.count("/stats/report") > shows);
            tap("Ad");
            AppRun.waitFor(what + " clicked", 5000, () -> events.contains("ev:onAdClicked"));
            tap("X");
            // Closing counts as onClosed or onAdSkip; a reward video must also have reported
            // onRewardVerify with true first.
            AppRun.waitFor(what + " closed", 5000, () -> (events.contains("ev:onClosed") || events.contains("ev:onAdSkip"))
                    && (!t.equals("REWARD") || events.stream().anyMatch(e -> e.startsWith("ev:onRewardVerify[true"))));
        }
    }

    AdRoutes.Slot slot(String id, String type, String... channels) {
        // The first slot() of a test starts the process and resets the routes; clicks default to
        // "received", which lets them reach the host.
        if (backend == null) {
            AppRun.startProcess();
            backend = AppRun.backend();
            AdRoutes.reset();
            AdRoutes.clickAnswer = "received";
        }
        AdRoutes.Slot s = AdRoutes.slot(APP, id);
        s.adType = type;
        // A mutable copy, since List.of gives an immutable list.
        s.channels = new ArrayList<>(List.of(channels));
        // Default price, which the network tests expect back as eCPM 150.0.
        s.price = 150;
        return s;
    }

    /** Starts the SDK as a fresh process would (the networks get initialised from the site config), and a screen. */
    void start() {
        // Drops the AdapterManager instance left by an earlier test before init runs again.
        AdapterManager.instance = null;
        LTAdSdk.setPrivacyEnable(true);
        LTAdSdk.getInstance().init(RuntimeEnvironment.getApplication(), APP, "", rec(SdkDeviceInfoListener.class, "dev"), rec(SdkInitListener.class, "init"));
        // Waits for any init event, then requires it to be the only one and a success.
        AppRun.waitFor("init", 10000, () -> events.stream().anyMatch(e -> e.startsWith("init:")));
        assertEquals("[init:onSdkInitSuccess]", events.toString());
        // A Robolectric activity taken through setup, with box as its content for banner, splash
        // and draw ads.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(box = new FrameLayout(activity));
    }

    void load(String type, String slotId) {
        // Cleared so each load's assertions see only its own calls.
        events.clear();
        ad = null;
        // Requests one ad at 1080x1920.
        LTAdSlot slot = new LTAdSlot.Builder().setAdId(slotId).setAdCount(1).setRequestAdSize(1080, 1920).build();
        LTAdSdk sdk = LTAdSdk.getInstance();
        switch (type) {
            case "BANNER": sdk.getLTAdBannerLoader(slot, rec(LTAdBannerLoadListener.class, "load")); break;
            case "INTERSTITIAL": sdk.getLTAdInterstitialLoader(slot, rec(LTAdInterstitialLoadListener.class, "load")); break;
            case "REWARD": sdk.getLTAdRewardVideoLoader(slot, rec(LTAdRewardVideoLoadListener.class, "load")); break;
            case "SPLASH": sdk.getLTAdSplashLoader(slot, rec(LTAdSplashLoadListener.class, "load")); break;
            // Any other type, in practice DRAW, goes to the draw loader.
            default: sdk.getLTAdDrawLoader(slot, rec(LTAdDrawLoadListener.class, "load"));
        }
        // Returns on the first load event, success or failure; callers check which.
        AppRun.waitFor(type + " load", 10000, () -> events.stream().anyMatch(e -> e.startsWith("load:")));
    }

    void show(String type) {
        switch (type) {
            // Each case sets the event listener before showAd so show callbacks are recorded.
            case "BANNER": ((LTBannerAd) ad).setLTAdEventListener(rec(LTAdBannerEventListener.class, "ev")); ((LTBannerAd) ad).showAd(box); break;
            case "INTERSTITIAL": ((LTInterstitialAd) ad).setLTAdEventListener(rec(LTAdInterstitialEventListener.class, "ev")); ((LTInterstitialAd) ad).showAd(activity); break;
            case "REWARD": ((LTRewardVideoAd) ad).setLTAdEventListener(rec(LTAdRewardVideoEventListener.class, "ev")); ((LTRewardVideoAd) ad).showAd(activity); break;
            case "SPLASH": ((LTSplashAd) ad).setLTAdEventListener(rec(LTAdSplashEventListener.class, "ev")); ((LTSplashAd) ad).showAd(box); break;
            default:
                LTDrawAd draw = (LTDrawAd) ad;
                draw.setLTAdEventListener(rec(LTAdDrawNativeEventListener.class, "ev"));
                // Self-rendered draw ads need the host's holder; express ones render their own
                // view.
                if (!draw.isExpress()) draw.setExpressViewHolder(holder(draw.getDrawAdDataSource()));
                draw.showAd(box);
        }
    }

    /** The host's own layout of a self-rendered draw ad: the word "Ad" and a close "X". */
    DrawAdCustomHolder holder(DrawAdDataSource data) {
        // The root holds the "Ad" text and the "X" close view that tap() looks for.
        FrameLayout root = new FrameLayout(activity);
        TextView text = new TextView(activity), x = new TextView(activity);
        text.setText("Ad");
        x.setText("X");
        root.addView(text);
        root.addView(x);
        return new DrawAdCustomHolder(activity, data) {
            // Display and teardown are left empty and no shake view is given, so only the root and
            // close view come into play.
            @Override public void showAd() { }
            @Override public void destroy() { }
            @Override public ViewGroup getRootView() { return root; }
            @Override public View getCloseView() { return x; }
            @Override public View getShakeView() { return null; }
        };
    }

    /** Taps the shown view with this text (or the clickable view around it). */
    void tap(String text) {
        // Only the activity's window is searched, so the ad view must be attached there.
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view " + text + " " + events);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View v, String text) {
        // contentEquals compares any CharSequence, including styled text; isShown requires the
        // view and all ancestors visible.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        // Children are searched last to first, so the topmost matching view wins.
        if (v instanceof ViewGroup) for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static String name(Object o) {
        // "com.elvazo.ltsdk.adapter.imp.sig.SigRewardVideoAdapter" becomes
        // "sig.SigRewardVideoAdapter".
        return o == null ? "null" : o.getClass().getName().replace("com.elvazo.ltsdk.adapter.imp.", "");
    }

    /** The SDK's own log file (LtmbContentProvider points it at the external cache). */
    static String log() {
        try {
            File f = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "ltsdk.log");
            // Returns "" while the SDK hasn't written the file yet.
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A listener of any of the SDK's listener types that records each call as tag:method (failures and rewards with their arguments). */
    <T> T rec(Class<T> type, String tag) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Object methods are answered directly: equals by identity, hashCode by identity hash,
            // toString with the tag.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : tag;
            // The first argument of onLoaded is the ad that show() later casts.
            if (m.getName().equals("onLoaded")) ad = a[0];
            // Device-info calls are not recorded; names containing Fail or Reward keep their
            // arguments, e.g. "load:onAdLoadFailed[0, all-代码位请求失败]".
            if (!tag.equals("dev")) events.add(tag + ":" + m.getName() + (m.getName().matches(".*(Fail|Reward).*") ? Arrays.toString(a) : ""));
            // Methods returning boolean get false, others get null.
            return m.getReturnType() == boolean.class ? false : null;
        }));
    }
}
