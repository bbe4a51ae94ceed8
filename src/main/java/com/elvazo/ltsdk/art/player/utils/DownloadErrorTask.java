/*
 * Runnable for a failed video download: after the base safeRun, it reports error code 2 with a
 * fixed message through the callback's view.
 */
package com.elvazo.ltsdk.art.player.utils;

import com.elvazo.ltsdk.art.core.safe.SafeRunnable;

/**
 * 下载失败
 */
public class DownloadErrorTask extends SafeRunnable {

    public final PlayerCallback callback;

    public DownloadErrorTask(PlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void safeRun() {
        super.safeRun();
        callback.view.notifyError(2, "download video error16");
    }
}
