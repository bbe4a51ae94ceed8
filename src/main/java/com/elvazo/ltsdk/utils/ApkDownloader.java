package com.elvazo.ltsdk.utils;

import android.content.Context;
import android.os.Environment;

import com.elvazo.ltsdk.core.downloads.DownloadListener;
import com.elvazo.ltsdk.core.downloads.DownloadTask;

import java.io.File;

/**
 * Downloads an ad's APK into the app's download folder, resuming a partly downloaded file.
 */
public final class ApkDownloader {
    private static volatile ApkDownloader instance;
    public final Context context;

    private ApkDownloader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ApkDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) instance = new ApkDownloader(context);
            }
        }
        return instance;
    }

    /**
     * Starts the download on its own thread and returns the task; appName names the file when the
     * address gives no name.
     */
    public DownloadTask download(String url, String appName, DownloadListener listener) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), "download");
        String fileName = FileNameUtils.getFileName(url);
        if ((fileName == null || fileName.startsWith("download_")) && appName != null && !appName.isEmpty()) {
            fileName = appName + ".apk";
        }
        DownloadTask task = new DownloadTask();
        task.callback = new ApkDownloadListener(listener);
        task.start(url, url, dir.getPath(), fileName, 0L);
        return task;
    }
}
