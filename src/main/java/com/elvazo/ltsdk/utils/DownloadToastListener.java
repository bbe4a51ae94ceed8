/*
 * Download listener that reacts only to the start of a download by showing a short toast, and
 * every other callback does nothing.
 */
package com.elvazo.ltsdk.utils;

import android.content.Context;
import android.widget.Toast;

import com.elvazo.ltsdk.core.downloads.DownloadListener;

public final class DownloadToastListener implements DownloadListener {
    /**
     * Held for the listener's lifetime, so an Activity passed here stays reachable as long as the
     * listener is.
     */
    public final Context context;

    public DownloadToastListener(Context ctx) {
        this.context = ctx;
    }

    @Override
    public void onStart() {
        // Routed through ThreadPool.runOnMain so the toast is created on the main thread whatever
        // thread calls onStart.
        ThreadPool.runOnMain(() ->
                Toast.makeText(context, "开始下载..", Toast.LENGTH_SHORT).show()
        );
    }
    @Override public void onProgress(float value, long total, long length) {}
    @Override public void onWarning(String content1) {}
    @Override public void onError(String url) {}
    @Override public void onSuccess(String path) {}
    @Override public void onDownloading(String content1, long content2) {}
    @Override public void onCancel(String url) {}
}
