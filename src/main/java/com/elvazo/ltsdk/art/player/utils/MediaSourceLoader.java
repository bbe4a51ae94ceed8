/*
 * Picks how a MediaPlayer gets its video from the url and starts async preparation. A plain http
 * url that is not m3u8 streams through an HttpMediaDataSource, with a PlayerCallback reporting
 * progress back to the view. A non-http, non-m3u8 url is downloaded to a file first when the
 * view's cacheTime is positive. Every other url goes straight to setDataSource. Setup failures
 * reach the view as error code 3, and download failures as code 2.
 */
package com.elvazo.ltsdk.art.player.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.elvazo.ltsdk.art.ad.view.AdVideoView;
import com.elvazo.ltsdk.art.core.safe.SafeRunnable;
import com.elvazo.ltsdk.art.core.timeout.TimeoutCallback;
import com.elvazo.ltsdk.art.core.utils.MediaDownloader;
import com.elvazo.ltsdk.art.core.utils.SdkHandler;
import com.elvazo.ltsdk.art.player.datasource.HttpMediaDataSource;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;

/**
 * MediaSource加载器
 */
public class MediaSourceLoader {

    /**
     * 准备媒体源
     */
    public static void prepare(final MediaPlayer player, final AdVideoView view, String url) {

        // Branch example: an http url ending in .mp4 gives true and streams; an http url
        // containing m3u8 gives false and, since the m3u8 test below also excludes it, falls
        // through to the direct setDataSource call.
        try {
            //判断是不是直接的网络播放地址--不是m3u8格式则为true
            boolean b = !TextUtils.isEmpty(url) && !url.trim()
                    .toLowerCase()
                    .contains("m3u8")
                    && url.trim().toLowerCase().startsWith("http");
            if (b) {
                view.isStreaming = true;
                // The player is held only softly by the callback, so the data source's callbacks
                // do not keep it alive on their own.
                SoftReference<MediaPlayer> softReference = new SoftReference<>(player);
                PlayerCallback callback = new PlayerCallback(view, softReference, url);
                HttpMediaDataSource mo = new HttpMediaDataSource(url, callback);
                player.setDataSource(mo);
                // Async preparation, so the data source can fetch bytes while the caller's thread
                // returns at once.
                player.prepareAsync();
            } else {
                //不是可直接流式播放的网络地址
                if (view.cacheTime > 0 && !(!TextUtils.isEmpty(url) && url.toLowerCase()
                        .contains("m3u8"))) {
                    //需要缓存并且不是m3u8
                    MediaDownloader.Callback callback = new MediaDownloader.Callback() {
                        @Override
                        public void onComplete(String cacheKey, Object filePath, boolean isCache) {
                            // The downloader hands back the cached file as an Object, which this
                            // branch casts to File.
                            File file = (File) filePath;
                            try {
                                // Index 0 records whether the file came from cache rather than a
                                // fresh download.
                                view.cacheHit[0] = isCache;
                                player.setDataSource(file.getAbsolutePath());
                                player.prepareAsync();
                            } catch (Throwable e) {
                                e.printStackTrace();
                                view.notifyError(3, "setDataSource1 error\uff1a" + e);
                            }
                        }

                        @Override
                        public void onStartDownload() {
                            // Views with mediaType 2, or with no listener, get no
                            // start-of-download event.
                            if (view.mediaType != 2 && view.videoListener != null) {
                                view.videoListener.onStartDownload();// 开始下载视频
                            }
                        }

                        @Override
                        public void onError(int errorCode, final String errorMsg) {
                            // The view is told of the failure on the calling thread; the error
                            // itself is posted to the main thread.
                            view.onDownloadError();
                            SdkHandler.runOnMainThread(new SafeRunnable() {
                                @Override
                                public void safeRun() {
                                    view.notifyError(2, errorMsg);
                                }
                            });
                        }
                    };
                    // The 24 * 60 * 60 * 1000 argument works out to 86,400,000 ms, a full day.
                    MediaDownloader.download(url, 24 * 60 * 60 * 1000, true,
                            new TimeoutCallback<MediaDownloader.Callback>(-1L, callback, false));
                } else {
                    try {
                        // Reached for m3u8 urls, and for non-http urls when cacheTime is zero or
                        // negative.
                        player.setDataSource(url);
                        player.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        view.notifyError(3, "setDataSource1 error\uff1a" + e);
                    }
                }
            }
        } catch (Throwable e) {
            // Catches anything thrown while building the sources, including the streaming
            // setDataSource and prepareAsync calls, and reports it with code 3.
            e.printStackTrace();
            view.notifyError(3, "setDataSource error\uff1a" + e);
        }
    }
}
