/*
 * Progress bridge from an HTTP data source back to the ad video view. It records download percent
 * and cache state in the view's one-element arrays and asks the view to refresh. When data did not
 * come fully from cache, it posts a StartDownloadTask to the main thread.
 */
package com.elvazo.ltsdk.art.player.utils;

import android.media.MediaPlayer;

import com.elvazo.ltsdk.art.ad.view.AdVideoView;
import com.elvazo.ltsdk.art.cache.media.datasouce.DataSourceCallback;
import com.elvazo.ltsdk.art.core.utils.SdkHandler;

import java.lang.ref.SoftReference;

/**
 * 数据加载回调
 */
public class PlayerCallback implements DataSourceCallback {

    public final AdVideoView view;
    public final SoftReference<MediaPlayer> playerRef;
    public final String url;

    public PlayerCallback(AdVideoView view, SoftReference<MediaPlayer> playerRef,
            String url) {
        this.view = view;
        this.playerRef = playerRef;
        this.url = url;
    }

    @Override
    public void onDownloadFinished(boolean finished) {
        // Written before the early return, so the view always gets the latest cache state, whether
        // finished is true or false.
        view.cacheHit[0] = finished;
        if (finished) {
            // A finished load needs no start-of-download notice.
            return;
        }
        //并非从缓存中读取
        SdkHandler.runOnMainThread(new StartDownloadTask(this));
    }

    @Override
    public void onProgressUpdate(int percent, boolean isCache) {
        AdVideoView view = this.view;
        // The player can be null here once the soft reference has been cleared, and it is passed
        // on as is.
        MediaPlayer player = playerRef.get();
        view.downloadProgress[0] = percent;
        view.cacheHit[0] = isCache;
        view.updateProgress(player);
    }
}
