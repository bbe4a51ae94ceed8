// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib.model;

public final class PtgImageInfo {
    private final int width;
    private final int height;
    private final String imageUrl;

    public PtgImageInfo(int width, int height, String imageUrl) {
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
