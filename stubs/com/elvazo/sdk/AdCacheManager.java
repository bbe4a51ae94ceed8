// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import android.content.Context;

import java.io.File;

/** The ad file cache (cacheDir/adgain_cache); startCleanup deletes files older than seven days. */
public final class AdCacheManager {
    private static final long MAX_AGE = 7L * 24 * 3600 * 1000;
    private static AdCacheManager instance;
    private final File dir;

    private AdCacheManager(Context c) {
        dir = new File(c.getCacheDir(), "adgain_cache");
    }

    public static synchronized AdCacheManager getInstance(Context c) {
        if (instance == null) instance = new AdCacheManager(c.getApplicationContext());
        return instance;
    }

    public void startCleanup() {
        File[] files = dir.listFiles();
        if (files == null) return;
        long now = System.currentTimeMillis();
        for (File f : files) {
            if (f.isFile() && now - f.lastModified() > MAX_AGE && f.delete()) Logger2.debug("cache removed " + f.getName());
        }
    }
}
