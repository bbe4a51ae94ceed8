/*
 * Exposes a Sigmob WindNativeAdData through the DrawAdDataSource interface used for self-rendered
 * draw ads. Every getter tolerates a null ad, and the app-info getters also tolerate missing app
 * info, returning an empty string or 0. Image dimensions and the image URL come from the first
 * entry of the image list. The bundle, app icon and every video field except the cover return
 * fixed empty values, and the material type is constant.
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import android.text.TextUtils;

import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.sigmob.windad.natives.WindNativeAdData;

import java.util.Objects;

public final class SigDrawAdDataSource implements DrawAdDataSource {
    public final WindNativeAdData nativeAd;

    public SigDrawAdDataSource(WindNativeAdData nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public String appBundle() {
        return "";
    }

    @Override
    public String appDesc() {
        // Fills the description from the app info's description URL. A null field becomes an empty
        // string through Objects.requireNonNullElse.
        return nativeAd!=null&&nativeAd.getAdAppInfo()!=null?
        Objects.requireNonNullElse(nativeAd.getAdAppInfo().getDescriptionUrl(),""):"";
    }

    @Override
    public String appDeveloper() {
        return nativeAd!=null&&nativeAd.getAdAppInfo()!=null?
                Objects.requireNonNullElse(nativeAd.getAdAppInfo().getAuthorName(),""):"";
    }

    @Override
    public String appIcon() {
        return "";
    }

    @Override
    public String appName() {
        return nativeAd!=null&&nativeAd.getAdAppInfo()!=null?
                Objects.requireNonNullElse(nativeAd.getAdAppInfo().getAppName(),""):"";
    }

    @Override
    public String appPermission() {
        return nativeAd!=null&&nativeAd.getAdAppInfo()!=null?
                Objects.requireNonNullElse(nativeAd.getAdAppInfo().getPermissions(),""):"";
    }

    @Override
    public String appPrivacyPolicy() {
        return nativeAd!=null&&nativeAd.getAdAppInfo()!=null?
                Objects.requireNonNullElse(nativeAd.getAdAppInfo().getPrivacyAgreementUrl(),""):"";
    }

    @Override
    public int appSize() {
        // Returns 0 when there is no ad or app info; otherwise it converts the SDK's app size with
        // Integer.valueOf.
        return nativeAd!=null&&nativeAd.getAdAppInfo()!=null?
                Integer.valueOf(nativeAd.getAdAppInfo().getAppSize()):0;
    }

    @Override
    public String appVersion() {
        return nativeAd!=null&&nativeAd.getAdAppInfo()!=null?
                Objects.requireNonNullElse(nativeAd.getAdAppInfo().getVersionName(),""):"";
    }

    @Override
    public int getAdType() {
        // Maps interaction type 1 to 1 and any other type to 2. A missing ad gives 0.
        return nativeAd != null ? nativeAd.getInteractionType() == 1 ? 1 : 2 : 0;
    }

    @Override
    public String getDesc() {
        // Unlike the app-info getters, this passes the SDK value through as is, so it may be null.
        return nativeAd != null ? nativeAd.getDesc() : "";
    }

    @Override
    public String getIconUrl() {
        return nativeAd != null ? nativeAd.getIconUrl() : "";
    }

    @Override
    public int getImageHeight() {
        // Only the first image counts; a null or empty list gives 0, and getImageWidth follows the
        // same rule.
        if(nativeAd != null && nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()){
            return nativeAd.getImageList().get(0).getHeight();
        }
        return 0;
    }

    /**
     * 获取素材url：优先取第一张图片，否则取视频封面
     */
    @Override
    public String getImageUrl() {
        if (nativeAd != null) {
            if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
                return nativeAd.getImageList().get(0).getImageUrl();
            } else if (!TextUtils.isEmpty(nativeAd.getVideoCoverImageUrl())) {
                return nativeAd.getVideoCoverImageUrl();
            }
        }
        // Reached when there is no ad, or when the image list is empty and the video cover URL is
        // empty or null.
        return "";
    }

    @Override
    public int getImageWidth() {
        if(nativeAd != null && nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()){
            return nativeAd.getImageList().get(0).getWidth();
        }
        return 0;
    }

    @Override
    public int getMaterialType() {
        // Returns the same material type whatever images or video the ad holds.
        return 2;
    }

    @Override
    public String getLogoUrl() {
        // The logo reuses the icon URL, so it always matches getIconUrl.
        return nativeAd != null ? nativeAd.getIconUrl() : "";
    }

    @Override
    public String getTitle() {
        return nativeAd != null ? nativeAd.getTitle() : "";
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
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
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public String getVideoCoverUrl() {
        // Unlike getImageUrl, an empty or null cover URL is returned unchanged.
        return nativeAd!=null?nativeAd.getVideoCoverImageUrl():"";

    }
}
