/*
 * Keeps a weak reference to the most recently created or resumed host activity, mirrored into
 * ActivityHolder.activityRef so both fields always hold the same reference. register installs one
 * lifecycle callback per application context, and a repeated call with that same application
 * returns early.
 */
package com.elvazo.ltsdk.core.binder.imp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Follows the host's activities, so that ads which need one can find the current activity. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static Reference<Activity> currentActivity;
    private static Context registered;

    public static synchronized void register(Context context) {
        // Needs an Application as application context, otherwise nothing is registered.
        // Synchronized so that two calls at once cannot register twice.
        if (context == null || registered == context.getApplicationContext() || !(context.getApplicationContext() instanceof Application)) return;
        registered = context.getApplicationContext();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    private static void set(Activity activity) {
        // A weak reference, so tracking does not keep a finished activity in memory.
        currentActivity = ActivityHolder.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        set(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        set(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the current one, so destroying a background
        // activity leaves a newer one in place.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = ActivityHolder.activityRef = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
