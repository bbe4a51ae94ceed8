/*
 * Single entry point of the ad SDK. Either init overload checks its input, keeps the application
 * context, registers activity tracking and saves the app id and any host OAID through SpHelper,
 * then hands off to SdkInitHelper. Static volatile flags hold process-wide switches (privacy
 * consent, cache loop and init result) so other threads see changes at once. Each loader getter
 * builds a loader for the slot and calls load before returning it, so the listener can be called
 * as soon as the load reports.
 */
package com.elvazo.ltsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.elvazo.ltsdk.core.binder.imp.ActivityTracker;
import com.elvazo.ltsdk.core.device.SdkInitHelper;
import com.elvazo.ltsdk.core.load.banner.LTAdBannerLoadListener;
import com.elvazo.ltsdk.core.load.banner.LTAdBannerLoader;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawLoadListener;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawLoader;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialLoadListener;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialLoader;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoadListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoader;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoadListener;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoader;
import com.elvazo.ltsdk.interfaces.listener.SdkDeviceInfoListener;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.AppContextHolder;
import com.elvazo.ltsdk.utils.SpHelper;

/**
 * Entry of the ad SDK: init, and one loader getter per ad format. Each getter starts the load at
 * once and returns its loader.
 */
public final class LTAdSdk {
    /**
     * Created lazily with a double check under the class lock. Being volatile, it is never seen
     * half built by another thread.
     */
    private static volatile LTAdSdk instance;
    /**
     * Only false is written in this class, on each failure path here. The field is public, so
     * other code can set it.
     */
    public static volatile boolean initSuccess;
    private static volatile boolean privacyEnable;
    private static volatile boolean isCacheLoop;

    /**
     * Kept from init so the SDK can ask the host for device data. It is null when the host passed
     * none.
     */
    private SdkDeviceInfoListener deviceInfoListener;

    private LTAdSdk() {
    }

    public static LTAdSdk getInstance() {
        if (instance == null) {
            synchronized (LTAdSdk.class) {
                if (instance == null) instance = new LTAdSdk();
            }
        }
        return instance;
    }

    /**
     * Whether the user agreed to the privacy terms; device data is read only when true.
     */
    public static void setPrivacyEnable(boolean enable) {
        privacyEnable = enable;
    }

    public static boolean isPrivacyEnable() {
        return privacyEnable;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /**
     * With the cache loop on, the bidding pool keeps every ad and refills slots running low.
     */
    public static void setIsCacheLoop(boolean cacheLoop) {
        isCacheLoop = cacheLoop;
    }

    public static boolean isIsCacheLoop() {
        return isCacheLoop;
    }

    /**
     * True in a debuggable build of the host app.
     */
    public static boolean isDebug() {
        // Returns false before init has stored a context, so any debug check made that early
        // behaves as in a release build.
        Context context = AppContextHolder.appContext;
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public SdkDeviceInfoListener getSdkDeviceInfoListener() {
        return deviceInfoListener;
    }

    /**
     * appId must be a number; any other text fails at once.
     */
    public void init(Context context, String appId, String appKey, SdkDeviceInfoListener deviceInfoListener, SdkInitListener listener) {
        int id;
        try {
            // Null becomes an empty string and spaces are trimmed. For example, " 123 " parses to
            // 123, while null, "" or "12a" fail at once with code 0 and the loaded-id path is
            // skipped.
            id = Integer.parseInt(appId == null ? "" : appId.trim());
        } catch (NumberFormatException e) {
            initSuccess = false;
            if (listener != null) listener.onSdkInitFailed(0, "appId 无效: " + appId);
            return;
        }
        init(context, id, appKey, deviceInfoListener, listener);
    }

    public void init(Context context, int appId, String appKey, SdkDeviceInfoListener deviceInfoListener, SdkInitListener listener) {
        if (context == null) {
            initSuccess = false;
            if (listener != null) listener.onSdkInitFailed(0, "Context 为空");
            return;
        }
        // The application context is preferred so that an Activity passed in is not held for the
        // life of the process. The given context is used only when it has none.
        AppContextHolder.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.deviceInfoListener = deviceInfoListener;
        ActivityTracker.register(context);
        // Stores the numeric app id under a key taken from CoreStrings.
        SpHelper.getInstance().putInt(appId, CoreStrings.decodedString2);
        String devOaid = deviceInfoListener == null ? null : deviceInfoListener.getDevOAid();
        // Only a non-empty OAID from the host is saved. Null or empty leaves any value already
        // stored in place.
        if (devOaid != null && !devOaid.isEmpty()) {
            SpHelper.getInstance().putString(CoreStrings.decodedString1, devOaid);
        }
        // The listener is passed on here, so success is reported by SdkInitHelper. The context and
        // stored values above are in place before it runs.
        SdkInitHelper.initWithOaid(context, appId, listener);
    }

    /**
     * The load has already started when this returns, so keep the loader to show or release the
     * ad.
     */
    public LTAdSplashLoader getLTAdSplashLoader(LTAdSlot slot, LTAdSplashLoadListener listener) {
        LTAdSplashLoader loader = new LTAdSplashLoader(slot, listener);
        loader.load();
        return loader;
    }

    public LTAdBannerLoader getLTAdBannerLoader(LTAdSlot slot, LTAdBannerLoadListener listener) {
        LTAdBannerLoader loader = new LTAdBannerLoader(slot, listener);
        loader.load();
        return loader;
    }

    public LTAdInterstitialLoader getLTAdInterstitialLoader(LTAdSlot slot, LTAdInterstitialLoadListener listener) {
        // Passes a null activity to the loader.
        return getLTAdInterstitialLoader(null, slot, listener);
    }

    public LTAdInterstitialLoader getLTAdInterstitialLoader(Activity activity, LTAdSlot slot, LTAdInterstitialLoadListener listener) {
        LTAdInterstitialLoader loader = new LTAdInterstitialLoader(activity, slot, listener);
        loader.load();
        return loader;
    }

    public LTAdRewardVideoLoader getLTAdRewardVideoLoader(LTAdSlot slot, LTAdRewardVideoLoadListener listener) {
        LTAdRewardVideoLoader loader = new LTAdRewardVideoLoader(slot, listener);
        loader.load();
        return loader;
    }

    public LTAdDrawLoader getLTAdDrawLoader(LTAdSlot slot, LTAdDrawLoadListener listener) {
        LTAdDrawLoader loader = new LTAdDrawLoader(slot, listener);
        loader.load();
        return loader;
    }
}
