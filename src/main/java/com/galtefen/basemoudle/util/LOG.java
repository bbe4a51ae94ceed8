/*
 * Error logging under the tag LOG; String.valueOf turns a null message into the text null.
 */
package com.galtefen.basemoudle.util;

import android.util.Log;

public class LOG {
    private static final String TAG = "LOG";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void exception(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
