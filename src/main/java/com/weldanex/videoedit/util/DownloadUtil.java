/*
 * Fetches a URL with one shared OkHttpClient, streams the body into a new file under the app's
 * external files directory, then hands the file to SaveUtils for the album. type picks folder,
 * name prefix and extension: 0 means video, any other value image. Each failing path ends in one
 * onDownloadFailed, and a partly written file is deleted.
 */
package com.weldanex.videoedit.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.galtefen.basemoudle.util.SaveUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a video (type 0) or an image (type 1) into the app's files, then into the album.
 * Progress and failure come on OkHttp's thread; success comes on the main thread after the save.
 */
public class DownloadUtil {
    /**
     * Created on first call; get is synchronized so concurrent first calls share one instance.
     */
    private static DownloadUtil downloadUtil;
    /**
     * One client for every download, so calls share OkHttp's connection pool and dispatcher
     * threads.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(final Context context, final int type, String url, final OnDownloadListener listener) {
        Request request;
        // A malformed URL makes the builder throw; failure is then reported at once on the
        // caller's thread and nothing is enqueued.
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            listener.onDownloadFailed();
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // Closing releases the connection, since this body is never read.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                MediaType mediaType = body.contentType();
                String sub = mediaType == null ? "" : mediaType.subtype();
                // Video is always ".mp4" whatever the content type; an image with type image/png
                // gives ".png", while image/jpeg, other subtypes or no type give ".jpg".
                String ext = type == 0 ? ".mp4" : sub.equals("png") || sub.equals("gif") || sub.equals("webp") ? "." + sub : ".jpg";
                File dir = context.getExternalFilesDir(type == 0 ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
                final File file = new File(dir, (type == 0 ? "video" : "image") + System.currentTimeMillis() + ext);
                try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
                    // contentLength is -1 when the server sends no length; then no progress is
                    // reported at all. Example: 8192 of 16384 bytes gives 8192*100/16384 = 50.
                    long total = body.contentLength(), sum = 0;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // sum*100 is computed in long, so large files do not overflow before
                            // the division.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    // Removes the partial file so a broken download leaves nothing behind.
                    file.delete();
                    listener.onDownloadFailed();
                    return;
                }
                // Runs after try-with-resources has closed both streams, so the album save sees
                // the complete file; onDownloadSuccess follows the save on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (type == 0) {
                        SaveUtils.saveVideoToAlbum(context, file.getAbsolutePath());
                    } else {
                        SaveUtils.saveImgFileToAlbum(context, file.getAbsolutePath());
                    }
                    listener.onDownloadSuccess();
                });
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
