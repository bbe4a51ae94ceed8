/*
 * Holds one bid image's URL and its width and height. There are no setters here, so the values
 * come only from however the object is built.
 */
package com.elvazo.ltsdk.core.bean.response;

/**
 * One image of a bid.
 */
public class Image {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
