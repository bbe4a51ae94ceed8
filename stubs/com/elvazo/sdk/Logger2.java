// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import android.util.Log;

public final class Logger2 {
    private static final String TAG = "AdGainSDK";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
