// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;
    static volatile boolean started;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    /** Succeeds once initWithoutStart has been given an app id. */
    public static void start(OnStartListener l) {
        StandInAd.post(() -> {
            if (appId == null || appId.isEmpty()) {
                l.onStartFailed(new IllegalStateException("initWithoutStart not called"));
            } else {
                started = true;
                l.onStartSuccess();
            }
        });
    }
}
