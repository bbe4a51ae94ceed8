// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

public final class SdkPreloader {
    private static volatile boolean inited;

    public static void init() {
        inited = true;
    }
}
