/*
 * Receives download events for an .apk started by LandingNavigator.openLanding and reacts only to
 * onStart, by showing a short toast through the navigator's context; each other callback has an
 * empty body.
 */
package com.elvazo.ltsdk.core.report;

import android.widget.Toast;

import com.elvazo.ltsdk.core.downloads.DownloadListener;
import com.elvazo.ltsdk.utils.ThreadPool;

/**
 * @Package com.elvazo.ltsdk.core.report
 */
public final class DownloadNotifier implements DownloadListener {
    /**
     * Supplies the Context for the toast, read on each onStart call.
     */
    public final LandingNavigator navigator;

    /**
     * @param navigator LandingNavigator
     */
    public DownloadNotifier(LandingNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onStart() {
        // runOnMain is used so the Toast is created and shown on the main thread whichever thread
        // calls onStart.
        ThreadPool.runOnMain(() -> {
            Toast.makeText(this.navigator.context, "开始下载..", Toast.LENGTH_SHORT).show();
        });

    }

    @Override
    public final void onProgress(float progress, long totalBytes, long downloadedBytes) {

    }

    @Override
    public final void onSuccess(String path) {

    }

    @Override
    public final void onError(String message) {

    }

    @Override
    public final void onWarning(String message) {

    }

    @Override
    public final void onDownloading(String path, long downloadedBytes) {

    }

    @Override
    public final void onCancel(String path) {

    }
}
