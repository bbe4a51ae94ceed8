/*
 * Callbacks for one download's lifecycle; the url-based ones receive the url the DownloadTask was
 * started with.
 */
package com.elvazo.ltsdk.core.downloads;

public interface DownloadListener {
    void onStart();

    void onProgress(float progress, long targetFileSize, long downloadingSize);

    void onError(String message);

    void onDownloading(String url, long downloadingSize);

    void onCancel(String url);

    void onWarning(String message);

    void onSuccess(String url);
}
