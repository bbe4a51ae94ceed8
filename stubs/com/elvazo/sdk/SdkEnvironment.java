// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import android.content.Context;

/** The application context and the name of the SDK running in it. */
public final class SdkEnvironment {
    private static Context context;
    private static String sdkName;

    public static void init(Context c, String name) {
        context = c.getApplicationContext();
        sdkName = name;
    }
}
