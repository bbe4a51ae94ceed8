package com.elvazo.ltsdk.core.binder.imp;

import android.app.Activity;

import java.lang.ref.Reference;

/** The last resumed activity of the host, kept up to date by ActivityTracker. */
public final class ActivityHolder {
    public static Reference<Activity> activityRef;
}
