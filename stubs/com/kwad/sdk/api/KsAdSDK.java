// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    static Context context;
    static SdkConfig config;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context ctx, SdkConfig sdkConfig) {
        if (sdkConfig == null || sdkConfig.appId == null || sdkConfig.appId.isEmpty()) return false;
        context = ctx.getApplicationContext();
        config = sdkConfig;
        return true;
    }

    /** Loads before init answer with their listener's onError. */
    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
