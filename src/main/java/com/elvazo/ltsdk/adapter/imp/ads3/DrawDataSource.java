/*
 * Turns the draw ad held by a DrawAdAdapter into the flat values the DrawAdDataSource interface
 * asks for. Each getter reads drawAdapter.nativeExpressAd afresh on every call and walks a chain
 * from the ad to its advert data, and from there to the app info, the image list or the custom
 * video. As soon as a link in that chain is null, the getter returns a neutral default: "" for
 * text and 0 for numbers. This means it can be called before DrawLoadListener has stored a loaded
 * ad on the adapter. Several video values, the material type and the app size are fixed constants
 * rather than values read from the ad.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import com.elvazo.ltsdk.core.fy.adsdk.lib.model.PtgImageInfo;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;

/**
 * Holds no state of its own beyond the adapter reference, so a load that replaces the adapter's ad
 * is seen by the next getter call without rebuilding this object.
 */
public final class DrawDataSource implements DrawAdDataSource {
    /**
     * Source of every ad-backed value; its nativeExpressAd field stays null until DrawLoadListener
     * receives a non-null ad.
     */
    public final DrawAdAdapter drawAdapter;

    public DrawDataSource(DrawAdAdapter drawAdAdapter) {
        this.drawAdapter = drawAdAdapter;
    }

    @Override
    public final String appBundle() {
        // App-level getters need all three links (ad, advert data, app info) to be present; if any
        // one is null they return "" instead of throwing a NullPointerException.
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getApp() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getAdvertData().getApp().getPackage_name();
    }

    @Override
    public final String appDesc() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getApp() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getAdvertData().getApp().getFunctionDescUrl();
    }

    @Override
    public final String appDeveloper() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getApp() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getAdvertData().getApp().getDevelopers();
    }

    @Override
    public final String appIcon() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getApp() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getAdvertData().getApp().getIcon_url();
    }

    @Override
    public final String appName() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getApp() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getAdvertData().getApp().getName();
    }

    @Override
    public final String appPermission() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getApp() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getAdvertData().getApp().getPermissionProtocolUrl();
    }

    @Override
    public final String appPrivacyPolicy() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getApp() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getAdvertData().getApp().getPrivacyProtocolUrl();
    }

    @Override
    public final String appVersion() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getApp() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getAdvertData().getApp().getAppVersion();
    }

    @Override
    public final int getAdType() {
        // A missing ad or missing advert data counts as ad type 0, the same result as an
        // unrecognised type.
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null) {
            return 0;
        }
        // The SDK's type is mapped rather than passed through: type 1 stays 1, type 0 becomes 2,
        // and anything else becomes 0. For example, type 0 returns 2 and type 5 returns 0.
        if (this.drawAdapter.nativeExpressAd.getAdvertData().getType() == 1) {
            return 1;
        }
        if (this.drawAdapter.nativeExpressAd.getAdvertData().getType() == 0) {
            return 2;
        }
        return 0;
    }

    @Override
    public final String getDesc() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getAdvertData().getDesc();
    }

    @Override
    public final String getIconUrl() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getAdvertData().getLogo();
    }

    @Override
    public final int getImageHeight() {
        // Image values come only from the first entry of the image list. A null or empty list
        // returns 0 here (or "" for the URL), which keeps get(0) from throwing on an empty list.
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getImageList() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getImageList().isEmpty()) {
            return 0;
        }
        PtgImageInfo ptgImageInfo = this.drawAdapter.nativeExpressAd.getAdvertData().getImageList().get(0);
        return ptgImageInfo.getHeight();
    }

    @Override
    public final String getImageUrl() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getImageList() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getImageList().isEmpty()) {
            return "";
        }
        PtgImageInfo ptgImageInfo = this.drawAdapter.nativeExpressAd.getAdvertData().getImageList().get(0);
        return ptgImageInfo.getImageUrl();
    }

    @Override
    public final int getImageWidth() {
        // Like the height, the width comes only from the first image, so height and width always
        // describe the same image.
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getImageList() == null || this.drawAdapter.nativeExpressAd.getAdvertData().getImageList().isEmpty()) {
            return 0;
        }
        PtgImageInfo ptgImageInfo = this.drawAdapter.nativeExpressAd.getAdvertData().getImageList().get(0);
        return ptgImageInfo.getWidth();
    }

    @Override
    public final String getLogoUrl() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null) {
            return "";
        }
        // Reads the same advert data logo as getIconUrl behind the same null checks, so getIconUrl
        // and getLogoUrl always return the same value.
        return this.drawAdapter.nativeExpressAd.getAdvertData().getLogo();
    }

    @Override
    public final int getMaterialType() {
        // Fixed at 2 whatever the loaded ad contains, including when no ad is loaded.
        return 2;
    }

    @Override
    public final String getTitle() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getAdvertData().getTitle();
    }

    @Override
    public final int getVideoDuration() {
        // Video duration, height, width, size and play are all fixed at 0, and sound is fixed at
        // false. Only the cover URL and the video URL are read from the ad.
        return 0;
    }

    @Override
    public final int getVideoHeight() {
        return 0;
    }

    @Override
    public final String getVideoCoverUrl() {
        // The video getters read the custom video object, but the advert data check must still
        // pass. So a null advert data returns "" even when a custom video exists.
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getCustomizeVideo() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getCustomizeVideo().getCoverUrl();
    }

    @Override
    public final int getVideoPlay() {
        return 0;
    }

    @Override
    public final int getVideoSize() {
        return 0;
    }

    @Override
    public final boolean getVideoSound() {
        return false;
    }

    @Override
    public final String getVideoUrl() {
        if (this.drawAdapter.nativeExpressAd == null || this.drawAdapter.nativeExpressAd.getAdvertData() == null || this.drawAdapter.nativeExpressAd.getCustomizeVideo() == null) {
            return "";
        }
        return this.drawAdapter.nativeExpressAd.getCustomizeVideo().getVideoUrl();
    }

    @Override
    public final int appSize() {
        // Fixed at 0; no size is read from the app info.
        return 0;
    }

    @Override
    public final int getVideoWidth() {
        return 0;
    }
}
