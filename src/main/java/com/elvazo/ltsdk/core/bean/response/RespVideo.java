/*
 * Holds a bid's video: its URL, cover image, pixel size, duration and byte size.
 * BindHelper.videoUrl reads the URL. BindHelper.imageUrl falls back to the cover image when the
 * bid has no images.
 */
package com.elvazo.ltsdk.core.bean.response;

/**
 * The video of a bid; duration in seconds, size in bytes.
 */
public class RespVideo {
    private String url;
    private String coverImgUrl;
    private int w;
    private int h;
    private int duration;
    private int size;

    public String getUrl() {
        return url;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public int getDuration() {
        return duration;
    }

    public int getSize() {
        return size;
    }
}
