/*
 * Exposes the loaded NativeAdData of a NativeDrawAdapter as a DrawAdDataSource, reading
 * adapter.adData on every call so it reflects the adapter's current ad. App-info getters return ""
 * or 0 when adData or its app info is null, and requireNonNullElse turns null strings into "".
 * Image and video getters read the first entry of the image list, giving 0 or "" when that list is
 * null or empty. Several values are fixed: no icon, material type 2, zero video duration and size,
 * and play setting 1.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.gt.api.AdGainImage;

import java.util.Objects;

public final class DrawAdDataSourceImpl implements DrawAdDataSource {
    public final NativeDrawAdapter adapter;

    public DrawAdDataSourceImpl(NativeDrawAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final String appBundle() {
        return adapter.adData == null || adapter.adData.getAdAppInfo() == null ? "" : Objects.requireNonNullElse(adapter.adData.getAdAppInfo().getPackageName(), "");
    }

    @Override
    public final String appDesc() {
        return adapter.adData == null || adapter.adData.getAdAppInfo() == null ? "" : Objects.requireNonNullElse(adapter.adData.getAdAppInfo().getAppDescriptionUrl(), "");
    }

    @Override
    public final String appDeveloper() {
        return adapter.adData == null || adapter.adData.getAdAppInfo() == null ? "" : Objects.requireNonNullElse(adapter.adData.getAdAppInfo().getDeveloper(), "");
    }

    @Override
    public final String appIcon() {
        return "";
    }

    @Override
    public final String appName() {
        return adapter.adData == null || adapter.adData.getAdAppInfo() == null ? "" : Objects.requireNonNullElse(adapter.adData.getAdAppInfo().getAppName(), "");
    }

    @Override
    public final String appPermission() {
        return adapter.adData == null || adapter.adData.getAdAppInfo() == null ? "" : Objects.requireNonNullElse(adapter.adData.getAdAppInfo().getPermissionsUrl(), "");
    }

    @Override
    public final String appPrivacyPolicy() {
        return adapter.adData == null || adapter.adData.getAdAppInfo() == null ? "" : Objects.requireNonNullElse(adapter.adData.getAdAppInfo().getPrivacyUrl(), "");
    }

    @Override
    public final int appSize() {
        return adapter.adData == null || adapter.adData.getAdAppInfo() == null ? 0 : Integer.valueOf(adapter.adData.getAdAppInfo().getAppSize());
    }

    @Override
    public final String appVersion() {
        return adapter.adData == null || adapter.adData.getAdAppInfo() == null ? "" : Objects.requireNonNullElse(adapter.adData.getAdAppInfo().getVersionName(), "");
    }

    @Override
    public final int getAdType() {
        // Maps the interactive type to the framework's ad type: 3 becomes 1, any other value
        // becomes 2, and no ad gives 0.
        return adapter.adData == null ? 0 : (adapter.adData.getAdInteractiveType() == 3 ? 1 : 2);
    }

    @Override
    public final String getDesc() {
        // Unlike the app-info getters, getDesc, getTitle and the image getters do not check
        // adData, so they need a loaded ad; a null adData makes them throw NullPointerException.
        return Objects.requireNonNullElse(adapter.adData.getDesc(), "");
    }

    @Override
    public final String getIconUrl() {
        return adapter.adData == null ? "" : Objects.requireNonNullElse(adapter.adData.getIconUrl(), "");
    }

    @Override
    public final int getImageHeight() {
        // Only the first image counts, so with images sized 720x1280 and 300x300 in that order the
        // height is 1280.
        return adapter.adData.getImageList() == null || adapter.adData.getImageList().isEmpty() ? 0 : ((AdGainImage) adapter.adData.getImageList().get(0)).getHeight();
    }

    @Override
    public final String getImageUrl() {
        return adapter.adData.getImageList() == null || adapter.adData.getImageList().isEmpty() ? "" : ((AdGainImage) adapter.adData.getImageList().get(0)).getImageUrl();
    }

    @Override
    public final int getImageWidth() {
        return adapter.adData.getImageList() == null || adapter.adData.getImageList().isEmpty() ? 0 : ((AdGainImage) adapter.adData.getImageList().get(0)).getWidth();
    }

    @Override
    public final int getMaterialType() {
        return 2;
    }

    @Override
    public final String getLogoUrl() {
        // The logo reuses the icon URL, so getLogoUrl and getIconUrl return the same string.
        return adapter.adData == null ? "" : Objects.requireNonNullElse(adapter.adData.getIconUrl(), "");
    }

    @Override
    public final String getTitle() {
        return Objects.requireNonNullElse(adapter.adData.getTitle(), "");
    }

    @Override
    public final String getVideoCoverUrl() {
        // The video cover and video URL both come from the first image's URL, and the video width
        // and height come from its size; no separate video data is read.
        return adapter.adData.getImageList() == null || adapter.adData.getImageList().isEmpty() ? "" : ((AdGainImage) adapter.adData.getImageList().get(0)).getImageUrl();
    }

    @Override
    public final int getVideoDuration() {
        return 0;
    }

    @Override
    public final int getVideoHeight() {
        return adapter.adData.getImageList() == null || adapter.adData.getImageList().isEmpty() ? 0 : ((AdGainImage) adapter.adData.getImageList().get(0)).getHeight();
    }

    @Override
    public final int getVideoPlay() {
        return 1;
    }

    @Override
    public final int getVideoSize() {
        return 0;
    }

    @Override
    public final boolean getVideoSound() {
        // Reading the sound setting has a side effect: it mutes the ad's video before reporting
        // false.
        if (adapter.adData != null) {
            adapter.adData.setVideoMute(true);
        }
        return false;
    }

    @Override
    public final String getVideoUrl() {
        return adapter.adData.getImageList() == null || adapter.adData.getImageList().isEmpty() ? "" : ((AdGainImage) adapter.adData.getImageList().get(0)).getImageUrl();
    }

    public final int getVideoWidth() {
        return adapter.adData.getImageList() == null || adapter.adData.getImageList().isEmpty() ? 0 : ((AdGainImage) adapter.adData.getImageList().get(0)).getWidth();
    }
}
