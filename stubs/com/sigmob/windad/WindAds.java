// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Map;

import standin.adnet.AdNet;

public final class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private boolean init, tracking;
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public boolean isInit() {
        return init;
    }

    /** Succeeds when the options carry an app id; from then on the shown activity is tracked for full-screen ads. */
    public void init(Context context, WindAdOptions options, OnInitializationListener listener) {
        this.options = options;
        boolean ok = options != null && !AdNet.empty(options.appId);
        if (context instanceof Activity && top.get() == null) top = new WeakReference<>((Activity) context);
        if (ok && !tracking && context != null && context.getApplicationContext() instanceof Application) {
            tracking = true;
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Tracker());
        }
        AdNet.post(() -> {
            init = ok;
            if (ok) listener.onInitializationSuccess();
            else listener.onInitializationFail("appId is empty");
        });
    }

    public void start(OnStartListener listener) {
        AdNet.post(() -> {
            if (init) listener.onStartSuccess();
            else listener.onStartFail("sdk not initialized");
        });
    }

    /** The error a load gets before the ad is made, or null. */
    public static WindAdError check(String placementId) {
        if (!INSTANCE.init) return new WindAdError(600100, "sdk not initialized");
        return AdNet.empty(placementId) ? new WindAdError(600101, "placementId is empty") : null;
    }

    /** The eCPM (cents) asked for: options "ecpm" if given, else the placement id's "@price". */
    public static int price(String placementId, Map<String, Object> options) {
        Object v = options == null ? null : options.get("ecpm");
        try {
            return v != null ? (int) Double.parseDouble(v.toString()) : AdNet.price(placementId);
        } catch (NumberFormatException e) {
            return AdNet.price(placementId);
        }
    }

    public static Activity topActivity() {
        return top.get();
    }

    private static final class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity a, Bundle b) { top = new WeakReference<>(a); }
        @Override public void onActivityStarted(Activity a) {}
        @Override public void onActivityResumed(Activity a) { top = new WeakReference<>(a); }
        @Override public void onActivityPaused(Activity a) {}
        @Override public void onActivityStopped(Activity a) {}
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        @Override public void onActivityDestroyed(Activity a) { if (top.get() == a) top = new WeakReference<>(null); }
    }
}
