/*
 * Exposes the loaded feed ad's text, image, video and app fields through DrawAdDataSource. It
 * reads the adapter's adData on each call rather than copying it. Each getter that reads adData
 * checks it for null first and then returns an empty string or 0. Fields with no source return
 * fixed values: material type 2, video play, video size and app size 0, sound off, and an empty
 * app description.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;

public final class DrawDataSource implements DrawAdDataSource {

    public final DrawAdAdapter adapter;

    public DrawDataSource(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getAdType() {
        // Maps interaction type 1 to ad type 1 and every other case, including a missing ad, to 2.
        // For example, interaction type 3 gives 2.
        return adapter.adData != null && adapter.adData.getInteractionType() == 1 ? 1 : 2;
    }

    @Override
    public String getTitle() {
        return adapter.adData != null ? adapter.adData.getTitle() : "";
    }

    @Override
    public String getDesc() {
        return adapter.adData != null ? adapter.adData.getDesc() : "";
    }

    @Override
    public String getLogoUrl() {
        // Logo, icon and appIcon all come from the same icon URL.
        return adapter.adData != null ? adapter.adData.getIconUrl() : "";
    }

    @Override
    public String getIconUrl() {
        return adapter.adData != null ? adapter.adData.getIconUrl() : "";
    }

    @Override
    public int getImageWidth() {
        // Images and videos share the ad's single width and height, so the image and video size
        // getters return the same pair.
        return adapter.adData != null ? adapter.adData.getWidth() : 0;
    }

    @Override
    public int getImageHeight() {
        return adapter.adData != null ? adapter.adData.getHeight() : 0;
    }

    @Override
    public String getImageUrl() {
        // Uses only the first image URL. A null or empty URL array gives an empty string.
        return adapter.adData != null && adapter.adData.getImgUrls() != null && adapter.adData.getImgUrls().length > 0 ? adapter.adData.getImgUrls()[0] : "";
    }

    @Override
    public int getMaterialType() {
        return 2;
    }

    @Override
    public String getVideoUrl() {
        return adapter.adData != null ? adapter.adData.getVideoUrl() : "";
    }

    @Override
    public int getVideoWidth() {
        return adapter.adData != null ? adapter.adData.getWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return adapter.adData != null ? adapter.adData.getHeight() : 0;
    }

    @Override
    public String getVideoCoverUrl() {
        return adapter.adData != null ? adapter.adData.getVideoCover() : "";
    }

    @Override
    public int getVideoDuration() {
        return adapter.adData != null ? (int) adapter.adData.getDuration() : 0;
    }

    @Override
    public int getVideoPlay() {
        return 0;
    }

    @Override
    public int getVideoSize() {
        return 0;
    }

    @Override
    public boolean getVideoSound() {
        return false;
    }

    @Override
    public String appName() {
        return adapter.adData != null ? adapter.adData.getAppName() : "";
    }

    @Override
    public int appSize() {
        return 0;
    }

    @Override
    public String appVersion() {
        return adapter.adData != null ? adapter.adData.getAppVersion() : "";
    }

    @Override
    public String appDeveloper() {
        return adapter.adData != null ? adapter.adData.getDeveloper() : "";
    }

    @Override
    public String appIcon() {
        return adapter.adData != null ? adapter.adData.getIconUrl() : "";
    }

    @Override
    public String appBundle() {
        return adapter.adData != null ? adapter.adData.getPackageName() : "";
    }

    @Override
    public String appDesc() {
        return "";
    }

    @Override
    public String appPrivacyPolicy() {
        return adapter.adData != null ? adapter.adData.getPrivacyAgreement() : "";
    }

    @Override
    public String appPermission() {
        return adapter.adData != null ? adapter.adData.getAppPremissionUrl() : "";
    }
}
