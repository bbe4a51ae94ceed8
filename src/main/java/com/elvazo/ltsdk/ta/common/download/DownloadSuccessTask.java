/*
 * Runnable that, when run, handles a finished download for each item in the download manager: it
 * logs the file path, reports a download-success event to the item's success trackers, registers
 * an InstallReceiver for package-added broadcasts, then starts installing the downloaded APK.
 */
package com.elvazo.ltsdk.ta.common.download;

import android.content.IntentFilter;

import com.elvazo.ltsdk.ta.common.log.Logger2;
import com.elvazo.ltsdk.ta.common.track.Tracker;
import com.elvazo.ltsdk.ta.common.track.event.DownloadSuccessEvent;
import com.elvazo.ltsdk.ta.common.utils.ApkUtils;
import com.elvazo.ltsdk.ta.common.utils.DownloadItem;
import com.elvazo.ltsdk.ta.core.JuTuiAdSdk;

import java.io.File;

public final class DownloadSuccessTask implements Runnable {
    public final DownloadManager downloadManager;
    public final File downloadedFile;

    public DownloadSuccessTask(DownloadManager downloadManager, DownloadListener down, File file) {
        this.downloadManager = downloadManager;
        downloadedFile = file;
    }

    @Override
    public final void run() {
        for (DownloadItem downloadItem : downloadManager.downloadItems.values()) {
            // Every item is paired with the one file passed to the constructor.
            File file = downloadedFile;
            Logger2.log("down success file " + file.getPath());
            Tracker.report(downloadItem.adData.getSuccessTrackers(), new DownloadSuccessEvent(downloadItem.adData.adInfo));
            // listen for the package being installed
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            // Package-added broadcasts carry a package: data URI, so without this scheme the
            // filter would match none of them.
            filter.addDataScheme("package");
            // A new receiver is registered on each pass through the loop, before the install
            // starts.
            JuTuiAdSdk.getAppContext().registerReceiver(new InstallReceiver(), filter);
            ApkUtils.install(JuTuiAdSdk.getAppContext(), file.getPath());
        }
    }
}
