/*
 * Runs the download with a fresh OkHttpClient on a new thread and streams the body into destPath,
 * creating parent folders first. Any failure, including an exception thrown by the listener
 * itself, is logged, deletes the destination file and shows a failure toast on the main thread.
 */
package com.galtefen.basemoudle.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an image to destPath on a worker thread; onOK runs on that thread.
 */
public class SaveImageUtil {

    public interface OnSaveSuccessListener {
        void onOK(String path);
    }

    public static void saveImage(Context context, String url, String destPath, OnSaveSuccessListener listener) {
        // Only the application context is captured, so the thread holds no reference to an
        // Activity that may finish meanwhile.
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dest = new File(destPath);
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    // A non-2xx status or a missing body takes the same failure path as a network
                    // error.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(dest)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                    }
                    listener.onOK(dest.getAbsolutePath());
                } catch (Exception e) {
                    LOG.exception(e);
                    dest.delete();
                    // Toasts need a Looper thread, so the failure toast is posted to the main
                    // looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.toastCenter(app, "保存失败");
                        }
                    });
                }
            }
        }).start();
    }
}
