/*
 * Drives each format adapter through the listener fields and calls a mediation host uses, with the
 * ad container on a Robolectric activity. Each listener is a dynamic proxy from recorder that logs
 * every interface call into calls. When onAdCacheLoaded arrives, the proxy also keeps the first
 * loaded object in loaded, which the native step needs. Each adapter loads twice: first with an
 * empty slot_id, which must fail, then with its slot. It is then shown the way its format
 * requires, and await blocks until the expected callback is recorded.
 */
package com.example.topon_adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.elvazo.ltsdk.core.LTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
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
 * Example of the TopOn (AnyThink) host's part: it creates each LT adapter by the class name registered in the TopOn
 * dashboard, sets its load and impression listeners, loads it with the app id and a slot of the stand-in ad server
 * (app 10001; the adapter inits the ad SDK through LtAdInitManager) and shows it, printing the callbacks it gets.
 * Run: mvn -B -q test -Dtest=TopOnHostExampleTest
 */
@RunWith(RobolectricTestRunner.class)
public class TopOnHostExampleTest {
    /**
     * Each entry reads "tag method [args]". The list is synchronized so the proxies can append
     * while await scans it, and it is never cleared.
     */
    final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /**
     * This holds the first element of the latest onAdCacheLoaded array. Only the native branch
     * reads it, casting it to CustomNativeAd.
     */
    Object loaded;

    @Test
    public void eachAdapterFromLoadToShow() throws Exception {
        AppRun.startProcess();
        AppRun.backend();
        AdRoutes.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        // Each row holds the class-name part, the slot id and the callback that proves the ad was
        // shown. For example, "Splash" loads LtAdSplashAdapter and waits for onSplashAdShow.
        String[][] adapters = {{"Banner", "20003", "onBannerAdShow"}, {"Interstitial", "20004", "onInterstitialAdShow"},
                {"Native", "20005", "onAdImpressed"}, {"RewardVideo", "20001", "onRewardedVideoAdPlayStart"}, {"Splash", "20002", "onSplashAdShow"}};
        for (String[] a : adapters) {
            String tag = a[0];
            ATBaseAdAdapter adapter = (ATBaseAdAdapter) Class.forName("com.example.topon_adapter.adapter.LtAd" + tag + "Adapter").newInstance();
            // All listener fields are set before loading, since the adapter reports to them. The
            // load listener is common to every format, and the impression listener depends on the
            // adapter's type. Every proxy carries the same tag.
            adapter.mLoadListener = recorder(ATCustomLoadListener.class, tag);
            if (adapter instanceof CustomBannerAdapter) ((CustomBannerAdapter) adapter).mImpressionEventListener = recorder(CustomBannerEventListener.class, tag);
            if (adapter instanceof CustomInterstitialAdapter) ((CustomInterstitialAdapter) adapter).mImpressListener = recorder(CustomInterstitialEventListener.class, tag);
            if (adapter instanceof CustomRewardVideoAdapter) ((CustomRewardVideoAdapter) adapter).mImpressionListener = recorder(CustomRewardedVideoEventListener.class, tag);
            if (adapter instanceof CustomSplashAdapter) ((CustomSplashAdapter) adapter).mImpressionListener = recorder(CustomSplashEventListener.class, tag);
            // The appId is passed on each load, and the empty slot_id must produce onAdLoadError
            // before the real slot is tried.
            adapter.loadCustomNetworkAd(activity, new HashMap<>(Map.of("appId", "10001", "slot_id", "")), new HashMap<>());
            await(tag + " onAdLoadError");
            adapter.loadCustomNetworkAd(activity, new HashMap<>(Map.of("appId", "10001", "slot_id", a[1])), new HashMap<>());
            await(tag + " onAdCacheLoaded");
            if (adapter instanceof CustomBannerAdapter) container.addView(((CustomBannerAdapter) adapter).getBannerView());
            // Interstitial and rewarded ads are shown only when isAdReady holds. The splash ad
            // draws into the container, and the banner view is simply added.
            if (adapter instanceof CustomInterstitialAdapter && ((CustomInterstitialAdapter) adapter).isAdReady()) ((CustomInterstitialAdapter) adapter).show(activity);
            if (adapter instanceof CustomRewardVideoAdapter && ((CustomRewardVideoAdapter) adapter).isAdReady()) ((CustomRewardVideoAdapter) adapter).show(activity);
            if (adapter instanceof CustomSplashAdapter) ((CustomSplashAdapter) adapter).show(activity, container);
            // A native ad has no show call. The object kept from onAdCacheLoaded gets its own
            // event listener and is bound to an ATNativeAdView, and this row then expects
            // onAdImpressed.
            if (tag.equals("Native")) {
                CustomNativeAd ad = (CustomNativeAd) loaded;
                ad.mEventListener = recorder(CustomNativeAd.EventListener.class, tag);
                ATNativeAdView view = new ATNativeAdView(activity);
                container.addView(view);
                ad.prepare(view, new ATNativePrepareInfo());
            }
            // Robolectric only records the started activity, so the ad's full-screen page is built
            // here from the intent to let the show callback run.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            ActivityController<? extends Activity> screen = next == null ? null   // Android's part: the ad's own screen opens
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            await(tag + " " + a[2]);
            if (screen != null) screen.pause().stop().destroy(); // the user leaves it, and time goes on
            // Two seconds of main-looper time let the callbacks that follow a close arrive before
            // the next format starts.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    /** The host's listener of one of TopOn's listener types: here, print and keep each call. */
    <T> T recorder(Class<T> type, String tag) {
        // Every method of the listener interface lands in this handler, so one recorder serves
        // every listener type.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            // The Object methods are answered without being recorded. Equality and hashCode go by
            // identity, and toString returns the tag.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == args[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : tag;
            // The first argument of onAdCacheLoaded is an array of loaded ads. The check skips
            // null and empty arrays.
            if (m.getName().equals("onAdCacheLoaded") && args[0] != null && ((Object[]) args[0]).length > 0) loaded = ((Object[]) args[0])[0];
            // Proxy passes null args for methods without parameters. deepToString also prints
            // nested arrays such as the loaded-ad array.
            String call = tag + " " + m.getName() + (args == null ? "" : " " + Arrays.deepToString(args));
            System.out.println("TopOn host got: " + call);
            calls.add(call);
            return null;
        }));
    }

    void await(String call) {
        // The prefix match ignores the arguments, and it waits at most 10000 ms.
        AppRun.waitFor(call, 10000, () -> calls.stream().anyMatch(c -> c.startsWith(call)));
    }
}
