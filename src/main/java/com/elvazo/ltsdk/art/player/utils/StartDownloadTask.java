/*
 * Main-thread task that forwards a start-of-download event to the video listener of the
 * PlayerCallback's view.
 */
package com.elvazo.ltsdk.art.player.utils;

import com.elvazo.ltsdk.art.ad.view.AdVideoView;
import com.elvazo.ltsdk.art.core.safe.SafeRunnable;

/**
 * 开始下载任务
 */
public class StartDownloadTask extends SafeRunnable {

    public final PlayerCallback playerCallback;

    public StartDownloadTask(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    @Override
    public void safeRun() {
        super.safeRun();
        AdVideoView view = playerCallback.view;
        // Skipped for mediaType 2 or when no listener is set, the same rule MediaSourceLoader
        // applies.
        if(view.mediaType != 2 && view.videoListener != null){
            view.videoListener.onStartDownload();
        }
    }
}
