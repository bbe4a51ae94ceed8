/*
 * Keeps one SharedPreferences handle for the SDK, tied to whichever context AppContextHolder
 * holds. Every getInstance call checks that context, and writes go through apply, so they are
 * saved in the background.
 */
package com.elvazo.ltsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file of AppContextHolder.appContext, opened again when that changes.
 */
public final class SpHelper {
    private static volatile SpHelper instance;
    private final Context context;
    public final SharedPreferences preferences;

    private SpHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("ltmb_ad_sdk", Context.MODE_PRIVATE);
    }

    /**
     * AppContextHolder.appContext must be set before the first call, because the constructor calls
     * getSharedPreferences on it.
     */
    public static SpHelper getInstance() {
        Context context = AppContextHolder.appContext;
        // Identity comparison: a different context object rebuilds the instance. The second check
        // inside the lock stops two threads from both rebuilding it.
        if (instance == null || instance.context != context) {
            synchronized (SpHelper.class) {
                if (instance == null || instance.context != context) {
                    instance = new SpHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Argument order is value then key, the reverse of putString.
     */
    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
