/*
 * Downloads one file on a DownloadThread, resuming from bytes already saved, and sends its events
 * through a DownloadHandler on the main looper. start sets the url and path, builds the OkHttp
 * call and starts the thread; cancel stops the call and wakes anything waiting on lock. status
 * follows the handler codes, -1 until set.
 */
package com.elvazo.ltsdk.core.downloads;

import android.os.Looper;
import android.os.Message;

import com.elvazo.ltsdk.core.http.root.HttpClientProvider;
import com.elvazo.ltsdk.utils.ApkDownloadListener;

import java.io.File;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class DownloadTask {
    public String filePath;

    public String url;
    public boolean cancelled;
    public Call call;

    public ApkDownloadListener callback;
    public int status = -1;
    public final Object lock = new Object();
    public final DownloadHandler handler = new DownloadHandler(this, Looper.getMainLooper());
    public final OkHttpClient client = HttpClientProvider.getClient();
    public long downloadedSize = 0L;

    public DownloadTask() {
        this.cancelled = false;
    }

    public final void start(String urlValue, String downloadUrl, String saveDir, String fileName, long fileSize) {
        this.url = urlValue;
        this.filePath = saveDir + File.separator + fileName;

        File file = new File(this.filePath);
        // The start offset is the saved file's length when the file exists; otherwise the passed
        // fileSize is used.
        long startPosition = fileSize;
        if(file.exists()) {
            startPosition = file.length();
        }

        Request.Builder requestBuilder = (new Request.Builder()).url(downloadUrl);
        // resume from the bytes already on disk
        if(startPosition > 0L) {
            // Example: a saved file of 2048 bytes sends "bytes=2048-", asking the server for the
            // rest of the file.
            requestBuilder.addHeader("Range", "bytes=" + startPosition + "-");
        }

        Request request = requestBuilder.build();
        this.call = this.client.newCall(request);

        try {
            new DownloadThread(this, this.handler, saveDir, fileName, this.call, startPosition).start();
        } catch (Exception e) {
            Message msg = new Message();
            this.status = 2;
            msg.what = 2;
            msg.obj = e.toString();
            this.handler.sendMessage(msg);
            e.printStackTrace();
        }

    }

    /**
     * Picks a name not already used by a file. Example: with a.apk present and index 1, it tries
     * a(1).apk, then a(2).apk, and so on. A path that is not an existing regular file is returned
     * as it is.
     */
    public static File uniqueFile(File file, int index) {
        if (file.isFile()) {
            String newName = "";
            if (file.getName().contains(".")) {
                // The extension is taken from the last dot (code 46), so for a.tar.gz it is .gz.
                String ext = file.getName().substring(file.getName().lastIndexOf(46));
                newName = file.getName().replace(ext, "(" + index + ")" + ext);
            } else {
                newName = file.getName() + "(" + index + ")";
            }

            File newFile = new File(file.getParent(), newName);
            if (newFile.isFile()) {
                // The recursion goes back to the original file with the next index, so numbers
                // grow from the base name rather than stacking.
                return uniqueFile(file, index + 1);
            }

            file = newFile;
        }

        return file;
    }

    public final void cancel() {
        this.cancelled = true;
        this.status = 6;
        // notifyAll wakes any thread waiting on lock so it can see cancelled and stop.
        synchronized (lock) {
            this.lock.notifyAll();
        }

        if (this.call != null) {
            this.call.cancel();
        }
        // Code 6 makes the handler call onCancel with this task's url.
        this.handler.sendEmptyMessage(6);
    }
}
