// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.player.datasource;

import android.media.MediaDataSource;

import com.elvazo.ltsdk.art.cache.media.datasouce.DataSourceCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Fetches the whole media on the first read and serves reads from memory. */
public class HttpMediaDataSource extends MediaDataSource {
    private final String url;
    private final DataSourceCallback callback;
    private byte[] data;

    public HttpMediaDataSource(String url, DataSourceCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    private synchronized byte[] data() throws IOException {
        if (data == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = new URL(url).openStream()) {
                byte[] buf = new byte[16384];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            data = out.toByteArray();
            if (callback != null) {
                callback.onProgressUpdate(100, false);
                callback.onDownloadFinished(false);
            }
        }
        return data;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        byte[] d = data();
        if (position >= d.length) return -1;
        int n = (int) Math.min(size, d.length - position);
        System.arraycopy(d, (int) position, buffer, offset, n);
        return n;
    }

    @Override
    public long getSize() throws IOException {
        return data().length;
    }

    @Override
    public void close() {
        data = null;
    }
}
