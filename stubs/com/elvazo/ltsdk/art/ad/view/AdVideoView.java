// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.ad.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

/** The video ad's view: download and playback state, errors and progress go to its VideoListener. */
public class AdVideoView extends FrameLayout {
    public boolean isStreaming;
    public long cacheTime;
    public int mediaType;
    public final boolean[] cacheHit = new boolean[1];
    public final int[] downloadProgress = new int[1];
    public VideoListener videoListener;

    public interface VideoListener {
        void onStartDownload();

        void onError(int code, String message);

        void onProgress(int percent);
    }

    public AdVideoView(Context context) {
        super(context);
    }

    public void notifyError(int code, String message) {
        if (videoListener != null) videoListener.onError(code, message);
    }

    public void onDownloadError() {
        downloadProgress[0] = 0;
    }

    public void updateProgress(MediaPlayer player) {
        if (videoListener != null) videoListener.onProgress(downloadProgress[0]);
    }
}
