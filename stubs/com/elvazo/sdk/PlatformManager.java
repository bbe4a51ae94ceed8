// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

public final class PlatformManager {
    private static final PlatformManager INSTANCE = new PlatformManager();
    private volatile boolean started;

    public static PlatformManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }
}
