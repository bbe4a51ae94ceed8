// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

/** HTTPS unless the system property adgain.http is "true". */
public final class NetworkConfig {
    private static boolean httpMode;

    public static void init() {
        httpMode = Boolean.getBoolean("adgain.http");
    }

    public static boolean isHttpMode() {
        return httpMode;
    }
}
