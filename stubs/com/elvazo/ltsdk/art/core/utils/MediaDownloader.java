// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.utils;

import com.elvazo.ltsdk.art.core.timeout.TimeoutCallback;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Downloads a media file into the cache folder on its own thread; a cached copy younger than maxAgeMs is reused. */
public final class MediaDownloader {
    public interface Callback {
        void onComplete(String cacheKey, Object file, boolean fromCache);

        void onStartDownload();

        void onError(int code, String message);
    }

    public static void download(String url, long maxAgeMs, boolean useCache, TimeoutCallback<Callback> tc) {
        Callback cb = tc.callback;
        new Thread(() -> {
            File dir = new File(System.getProperty("java.io.tmpdir"), "ms-media");
            File file = new File(dir, Integer.toHexString(String.valueOf(url).hashCode()));
            if (useCache && file.isFile() && System.currentTimeMillis() - file.lastModified() < maxAgeMs) {
                cb.onComplete(url, file, true);
                return;
            }
            cb.onStartDownload();
            try {
                dir.mkdirs();
                URLConnection c = new URL(url).openConnection();
                if (tc.timeoutMs > 0) c.setReadTimeout((int) tc.timeoutMs);
                try (InputStream in = c.getInputStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                cb.onComplete(url, file, false);
            } catch (Exception e) {
                cb.onError(2, String.valueOf(e));
            }
        }, "ms-media").start();
    }
}
