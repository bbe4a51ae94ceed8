/*
 * Runnable that, when run, reports a download-start event to the start trackers of every item held
 * in the download manager's map.
 */
package com.elvazo.ltsdk.ta.common.download;

import com.elvazo.ltsdk.ta.common.track.Tracker;
import com.elvazo.ltsdk.ta.common.track.event.DownloadStartEvent;
import com.elvazo.ltsdk.ta.common.utils.DownloadItem;

public final class DownloadStartTask implements Runnable {
    public final DownloadManager downloadManager;

    public DownloadStartTask(DownloadManager downloadManager, DownloadListener down) {
        this.downloadManager = downloadManager;
    }

    @Override
    public final void run() {
        // The map is read at run time, so items added after construction are included.
        for (DownloadItem downloadItem : downloadManager.downloadItems.values()) {
            Tracker.report(downloadItem.adData.getStartTrackers(), new DownloadStartEvent(downloadItem.adData.adInfo));
        }
    }
}
