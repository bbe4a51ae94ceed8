// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Device and app facts gathered at init, by key. */
public final class DeviceInfoCache {
    private static final Map<String, Object> INFO = new ConcurrentHashMap<>();
    private static Context context;

    public static void put(Map<String, Object> values) {
        if (values == null) return;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) INFO.put(e.getKey(), e.getValue());
        }
    }

    public static void attach(Context c) {
        context = c.getApplicationContext();
    }

    public static void load(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        INFO.put("sw", dm.widthPixels);
        INFO.put("sh", dm.heightPixels);
        INFO.put("density", dm.density);
        INFO.put("pkg", c.getPackageName());
    }
}
