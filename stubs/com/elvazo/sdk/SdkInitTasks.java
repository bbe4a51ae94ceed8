// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import android.content.Context;

import com.elvazo.ltsdk.gt.LtmbGtSdk;

/** The background steps of init: open the ext-map database, gather device facts, log the rest. */
public final class SdkInitTasks {
    public static void prepare() {
        Context c = LtmbGtSdk.getInstance().getContext();
        if (c != null) AdExtMapDbHelper.init(c);
    }

    public static void preload() {
        Context c = LtmbGtSdk.getInstance().getContext();
        if (c != null) DeviceInfoCache.load(c);
    }

    public static void restore() {
        Logger2.debug("SdkInitTasks restore");
    }

    public static void schedule() {
        Logger2.debug("SdkInitTasks schedule");
    }
}
