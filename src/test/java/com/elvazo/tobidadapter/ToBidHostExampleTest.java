/*
 * Drives each ad adapter through the calls a mediation host makes, on a Robolectric activity with
 * a FrameLayout as the ad container. Every adapter is created reflectively by class name and gets
 * a listener from recorder, which appends each callback to the shared calls list. The work is
 * asynchronous, so every step is followed by await, which polls that list until the expected
 * callback shows up. The init adapter must report callInitSuccess before any format adapter loads.
 */
package com.elvazo.tobidadapter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.windmill.sdk.custom.WMCustomAdapterBase;
import com.windmill.sdk.custom.WMCustomAdapterListener;
import com.windmill.sdk.custom.WMCustomAdapterProxy;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.custom.WMCustomVideoAdapterBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.backend.AdRoutes;
import testsupport.AppRun;

/**
 * Example of the ToBid (Windmill) host's part: it creates each LT adapter by the class name registered in the ToBid
 * console, inits the ad SDK through the init adapter, loads each format from a placement of the stand-in ad server
 * (app 10001) and shows it, printing the callbacks each adapter sends. Run: mvn -B -q test -Dtest=ToBidHostExampleTest
 */
@RunWith(RobolectricTestRunner.class)
public class ToBidHostExampleTest {
    /**
     * Each entry reads "tag method [args]". The list is synchronized because the listeners append
     * to it while await reads it. It is never cleared.
     */
    final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    @Test
    public void eachAdapterFromInitThroughLoadToShow() throws Exception {
        AppRun.startProcess();
        AppRun.backend();
        AdRoutes.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        // The listener field is set before initializeADN so that the success callback is recorded
        // rather than lost.
        WMCustomAdapterProxy init = (WMCustomAdapterProxy) Class.forName("com.elvazo.tobidadapter.init.LTAdToBidInitAdapter").newInstance();
        init.listener = recorder("init");
        init.initializeADN(activity.getApplicationContext(), new HashMap<>(Map.of("appId", "10001")));
        await("init callInitSuccess");

        // Each row holds the class path below the package, the placement id and the callback that
        // proves the ad was shown. For example, the draw row expects "draw callNativeAdShow".
        String[][] adapters = {{"banner.LTAdBannerToBidAdapter", "20003", "callBannerAdShow"}, {"draw.LTAdDrawToBidAdapter", "20005", "callNativeAdShow"},
                {"interstitial.LTAdInterstitialToBidAdapter", "20004", "callVideoAdShow"}, {"reward.LTAdRewardVideoToBidAdapter", "20001", "callVideoAdShow"}};
        for (String[] a : adapters) {
            // The tag is the text before the first dot, so "reward.LTAdRewardVideoToBidAdapter"
            // gives "reward".
            String tag = a[0].substring(0, a[0].indexOf('.'));
            WMCustomAdapterBase adapter = (WMCustomAdapterBase) Class.forName("com.elvazo.tobidadapter." + a[0]).newInstance();
            adapter.listener = recorder(tag);
            // With this biddingType, the check at the end of the loop expects a
            // callLoadBiddingSuccess that carries the slot's price.
            adapter.biddingType = 1;
            // An empty placement id must first end in callLoadFail, and only then is the real
            // placement loaded.
            adapter.loadAd(activity, new HashMap<>(), new HashMap<>(Map.of("placementId", "")));
            await(tag + " callLoadFail");
            adapter.loadAd(activity, new HashMap<>(), new HashMap<>(Map.of("placementId", a[1])));
            await(tag + " callLoadSuccess");
            assertTrue(tag, adapter.isReady());
            // Banners are added as a view, the first native data item draws itself into the
            // container, and the video formats show full screen.
            if (adapter instanceof WMCustomBannerAdapter) container.addView(((WMCustomBannerAdapter) adapter).getBannerView());
            else if (adapter instanceof WMCustomNativeAdapter) ((WMCustomNativeAdapter) adapter).getNativeAdDataList().get(0).showAd(container);
            else ((WMCustomVideoAdapterBase) adapter).showAd(activity, new HashMap<>(), new HashMap<>());
            // Robolectric only records a started activity, so the test builds the ad's screen from
            // the intent itself, which lets the show callback fire.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            ActivityController<? extends Activity> screen = next == null ? null   // Android's part: the ad's own screen opens
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            await(tag + " " + a[2]);
            if (screen != null) screen.pause().stop().destroy(); // the user leaves it, and time goes on
            // Two seconds of main-looper time let the callbacks that follow a close arrive before
            // the next adapter starts.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The price is followed by ".0". A slot priced 5 would need "banner
            // callLoadBiddingSuccess [BidPrice{5.0}]".
            assertTrue(calls.toString(), calls.contains(tag + " callLoadBiddingSuccess [BidPrice{" + AdRoutes.slot("10001", a[1]).price + ".0}]"));
        }
    }

    /** The host's side of an adapter's call*(): here, print and keep it. */
    WMCustomAdapterListener recorder(String tag) {
        return (method, args) -> {
            // Calls without arguments get no suffix, as in "init callInitSuccess".
            String call = tag + " " + method + (args.length > 0 ? " " + Arrays.toString(args) : "");
            System.out.println("ToBid host got: " + call);
            calls.add(call);
        };
    }

    void await(String call) {
        // A prefix match ignores the arguments, such as an error's details. Because calls is never
        // cleared, a match found once stays found, and the per-adapter tags keep the loop's rounds
        // apart.
        AppRun.waitFor(call, 10000, () -> calls.stream().anyMatch(c -> c.startsWith(call)));
    }
}
