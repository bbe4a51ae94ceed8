// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the started activities, so the SDK knows whether the app is in the foreground. */
public final class LifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    private static LifecycleMonitor instance;
    private int started;

    public static synchronized void register(Application app) {
        if (instance != null) return;
        instance = new LifecycleMonitor();
        app.registerActivityLifecycleCallbacks(instance);
    }

    @Override
    public void onActivityStarted(Activity a) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity a) {
        if (started > 0) started--;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
