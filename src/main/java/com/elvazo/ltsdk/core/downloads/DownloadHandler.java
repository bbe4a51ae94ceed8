/*
 * Turns numbered download events into calls on the task's listener, on the looper it was built
 * with, which DownloadTask sets to the main looper. Codes 0 to 6 mean start, progress, error,
 * warning, downloading, success and cancel. download.callback is read when each message is
 * handled, so the listener set at that moment receives the event; without a listener the event is
 * dropped.
 */
package com.elvazo.ltsdk.core.downloads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvazo.ltsdk.utils.ApkDownloadListener;

public final class DownloadHandler extends Handler {
    public final DownloadTask download;

    public DownloadHandler(DownloadTask download, Looper looper) {
        super(looper);
        this.download = download;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes outside 0 to 6 fall through and do nothing; each return below ends the handler
        // early the same way break does.
        switch (msg.what) {
            case 0:
                ApkDownloadListener startCallback = download.callback;
                if (startCallback != null) {
                    startCallback.onStart();
                }
                break;
            case 1:
                Bundle bundle = msg.getData();
                // A progress message without a data Bundle is ignored; missing keys default to 0.
                if (bundle != null) {
                    float progressNumber1 = bundle.getFloat("progressNumber", 0.0F);
                    long targetFileSize1 = bundle.getLong("targetFileSize", 0L);
                    long downloadingSize1 = bundle.getLong("downloadingSize", 0L);
                    ApkDownloadListener progressCallback = download.callback;
                    if (progressCallback != null) {
                        progressCallback.onProgress(progressNumber1, targetFileSize1, downloadingSize1);
                        return;
                    }
                }
                break;
            case 2:
                Object obj = msg.obj;
                // An error message with no object still reaches the listener with a fixed default
                // text.
                String errorMessage = obj != null ? obj.toString() : "未知错误";
                ApkDownloadListener errorCallback = download.callback;
                if (errorCallback != null) {
                    errorCallback.onError(errorMessage);
                    return;
                }
                break;
            case 3:
                Object obj2 = msg.obj;
                // A warning with no object is dropped, unlike an error.
                if (obj2 != null) {
                    ApkDownloadListener warningCallback = download.callback;
                    if (warningCallback != null) {
                        warningCallback.onWarning(obj2.toString());
                        return;
                    }
                }
                break;
            case 4:
                Bundle bundle2 = msg.getData();
                long downloadingSize = bundle2 != null ? bundle2.getLong("downloadingSize", 0L) : 0L;
                ApkDownloadListener downloadingCallback = download.callback;
                if (downloadingCallback != null) {
                    // Downloading and success events go to the callback's inner DownloadListener,
                    // not to the callback itself, and carry the task's url.
                    DownloadListener listener22 = downloadingCallback.listener;
                    if (listener22 != null) {
                        listener22.onDownloading(download.url, downloadingSize);
                        return;
                    }
                }
                break;
            case 5:
                ApkDownloadListener successCallback = download.callback;
                if (successCallback != null) {
                    DownloadListener listener3 = successCallback.listener;
                    if (listener3 != null) {
                        listener3.onSuccess(download.url);
                        return;
                    }
                }
                break;
            case 6:
                ApkDownloadListener cancelCallback = download.callback;
                if (cancelCallback != null) {
                    // Code 6 is what DownloadTask.cancel sends.
                    cancelCallback.onCancel(this.download.url);
                    return;
                }
                break;
        }

    }
}
