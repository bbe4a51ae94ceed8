/*
 * Streams one HTTP response into a file on this worker thread, appending at startPos for a 206
 * reply and rewriting from zero for a 200. Progress goes out at most every 200 ms plus once at the
 * end. task.downloadedSize follows the bytes written after each chunk, and task.status is set to 5
 * or 2 on the terminal outcomes. task.cancelled is checked between chunks and ends the thread
 * silently; it also suppresses the error message for exceptions raised after cancelling.
 */
package com.elvazo.ltsdk.core.downloads;

import android.os.Bundle;
import android.os.Message;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one DownloadTask's call and writes the body into saveDir/fileName from startPos on (206),
 * or from the start when the server sends the whole file (200). Posts to the handler: 0 start,
 * 1 progress, 4 downloading, 5 success, 2 error. A cancelled task stops without a message
 * (cancel posts 6 itself).
 */
public final class DownloadThread extends Thread {
    public final DownloadTask task;
    public final DownloadHandler handler;
    public final String saveDir;
    public final String fileName;
    public final Call call;
    public final long startPos;

    public DownloadThread(DownloadTask task, DownloadHandler handler, String saveDir, String fileName, Call call, long startPos) {
        this.task = task;
        this.handler = handler;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.call = call;
        this.startPos = startPos;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(0);
        File file = new File(saveDir, fileName);
        try (Response response = call.execute()) {
            // A 416 means the requested range starts past the end, so a non-empty existing file is
            // taken as complete and its length is reported as the finished size.
            if (response.code() == 416 && file.length() > 0) {
                finish(file.length());
                return;
            }
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                error("HTTP " + response.code());
                return;
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                error("cannot create " + dir);
                return;
            }
            // Only a 206 honours the resume offset; e.g. startPos 1000 with a 200 reply writes
            // from byte 0, because the body is the whole file.
            long done = response.code() == 206 ? startPos : 0L;
            long length = body.contentLength();
            // contentLength is -1 when unknown, which makes total -1 and the percentage 0;
            // otherwise e.g. done 1000 plus length 4000 gives total 5000.
            long total = length < 0 ? -1 : done + length;
            try (RandomAccessFile out = new RandomAccessFile(file, "rw"); InputStream in = body.byteStream()) {
                // Truncating to done drops stale bytes beyond the write position, so a 200 restart
                // cannot leave an old tail behind the new data.
                out.setLength(done);
                out.seek(done);
                byte[] buf = new byte[8192];
                long lastPost = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (task.cancelled) return;
                    out.write(buf, 0, n);
                    done += n;
                    task.downloadedSize = done;
                    long now = System.currentTimeMillis();
                    if (now - lastPost >= 200) {
                        lastPost = now;
                        progress(done, total);
                    }
                }
            }
            progress(done, total);
            finish(done);
        } catch (Exception e) {
            if (!task.cancelled) error(e.toString());
        }
    }

    private void progress(long done, long total) {
        Message msg = handler.obtainMessage(1);
        Bundle data = new Bundle();
        // Percentage of the full size, e.g. 2500 of 5000 gives 50.0; the same bundle is sent as
        // both message 1 and message 4.
        data.putFloat("progressNumber", total > 0 ? done * 100f / total : 0f);
        data.putLong("targetFileSize", total);
        data.putLong("downloadingSize", done);
        msg.setData(data);
        handler.sendMessage(msg);
        Message downloading = handler.obtainMessage(4);
        downloading.setData(data);
        handler.sendMessage(downloading);
    }

    private void finish(long size) {
        task.status = 5;
        task.downloadedSize = size;
        handler.sendEmptyMessage(5);
    }

    private void error(String text) {
        task.status = 2;
        handler.sendMessage(handler.obtainMessage(2, text));
    }
}
