// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib.utils;

import android.util.Log;

public final class Logger {
    public static void e(String msg) {
        Log.e("PtgAdSdk", String.valueOf(msg));
    }
}
