/*
 * Grabs a single frame at time zero from a video as a Bitmap. It uses MediaMetadataRetriever with
 * a source chosen by url form. It returns null for an empty url or any failure, and the retriever
 * is released in every case.
 */
package com.elvazo.ltsdk.art.player.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.elvazo.ltsdk.art.core.utils.LogUtil;
import com.elvazo.ltsdk.art.player.datasource.CacheFileDataSource;
import com.elvazo.ltsdk.art.player.datasource.HttpMediaDataSource;

/**
 * 视频提取器，用于获取第一帧画面
 */
public class VideoFrameExtractor {

    /**
     * 提取第一帧画面
     */
    public static Bitmap extractFrame(String url, boolean cache) {
        // Null or empty urls return before any retriever is created.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // The same test as the streaming branch of MediaSourceLoader: http and not m3u8 means
            // a custom data source.
            boolean b = !url.trim().toLowerCase().contains("m3u8")
                    && url.trim().toLowerCase().startsWith("http");
            if (b) {
                // With cache set, reads go through CacheFileDataSource; otherwise through an
                // HttpMediaDataSource that has no progress callback.
                if (cache) {
                    CacheFileDataSource cache_state = new CacheFileDataSource(url);
                    mediaMetadataRetriever.setDataSource(cache_state);
                } else {
                    HttpMediaDataSource state = new HttpMediaDataSource(url, null);
                    mediaMetadataRetriever.setDataSource(state);
                }
            } else {
                // Local paths and m3u8 urls go directly to the retriever.
                mediaMetadataRetriever.setDataSource(url);
            }

            //获得第一帧图片
            bitmap = mediaMetadataRetriever.getFrameAtTime(0);
        } catch (Throwable e) {
            // Errors are only logged, so the caller sees a null bitmap.
            LogUtil.e("getFramePictures ERROR:", e.toString());
        } finally {
            if (mediaMetadataRetriever != null) {
                // Release failures are swallowed so the bitmap (or null) is still returned.
                try {
                    mediaMetadataRetriever.release();
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
        return bitmap;
    }
}
