/*
 * Null-checking relay: each method passes its arguments unchanged to the wrapped DownloadListener,
 * or does nothing when it is null, so the download task never has to check.
 */
package com.elvazo.ltsdk.utils;

import com.elvazo.ltsdk.core.downloads.DownloadListener;

/**
 * Receives a DownloadTask's events from its handler and passes them on to listener, which may be
 * null.
 */
public class ApkDownloadListener {
    public final DownloadListener listener;

    public ApkDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void onStart() {
        if (listener != null) listener.onStart();
    }

    /**
     * Progress and both sizes are forwarded as given, with no scaling or rounding.
     */
    public void onProgress(float progress, long targetFileSize, long downloadingSize) {
        if (listener != null) listener.onProgress(progress, targetFileSize, downloadingSize);
    }

    public void onError(String message) {
        if (listener != null) listener.onError(message);
    }

    public void onWarning(String message) {
        if (listener != null) listener.onWarning(message);
    }

    public void onCancel(String url) {
        if (listener != null) listener.onCancel(url);
    }
}
