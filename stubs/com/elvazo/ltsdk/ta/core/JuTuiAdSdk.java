// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.core;

import android.content.Context;

import com.elvazo.ltsdk.ta.core.modle.AdError;

import standin.adnet.AdNet;

public final class JuTuiAdSdk {
    private static final JuTuiAdSdk INSTANCE = new JuTuiAdSdk();
    private static Context appContext;
    private static boolean initComplete;

    public static JuTuiAdSdk getInstance() {
        return INSTANCE;
    }

    public static boolean isInitComplete() {
        return initComplete;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** Throws IllegalArgumentException without an app id. */
    public void init(Context context, JuTuiInitConfig config) {
        if (context == null || config == null || AdNet.empty(config.appId)) {
            throw new IllegalArgumentException("JuTui init: context and appId are required");
        }
        appContext = context.getApplicationContext();
        initComplete = true;
    }

    /** The error a load gets before the ad is made, or null. */
    public static AdError check(JuTuiAdSlot slot) {
        if (!initComplete) return new AdError(40001, "sdk not initialized");
        return slot == null || AdNet.empty(slot.slotId) ? new AdError(40002, "slotId is empty") : null;
    }
}
