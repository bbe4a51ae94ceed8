/*
 * Exposes a loaded native ad from the third-party API through the DrawAdDataSource interface, so
 * the common draw-ad code can read its text, images, video size and app details. Each getter
 * checks the wrapped nativeAd for null and returns an empty string or 0 in that case. Several
 * fields return fixed empty or zero values, such as bundle, app icon, size, video URL and video
 * cover.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import android.text.TextUtils;

import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNativeAd;

import java.util.Objects;

public final class TakuNativeDataSource implements DrawAdDataSource {

    public final LMBNativeAd nativeAd;

    public TakuNativeDataSource(LMBNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final String appDesc() {
        // The app detail getters go through requireNonNullElse, so they return an empty string
        // even when the ad exists but leaves the field null.
        if (nativeAd != null) {
            return Objects.requireNonNullElse(nativeAd.getDescription(), "");
        }
        return "";
    }

    @Override
    public final String appDeveloper() {
        if (nativeAd != null) {
            return Objects.requireNonNullElse(nativeAd.getPublisher(), "");
        }
        return "";
    }

    @Override
    public final String appName() {
        if (nativeAd != null) {
            return Objects.requireNonNullElse(nativeAd.getAppName(), "");
        }
        return "";
    }

    @Override
    public final String appPermission() {
        if (nativeAd != null) {
            return Objects.requireNonNullElse(nativeAd.getPermissionUrl(), "");
        }
        return "";
    }

    @Override
    public final String appPrivacyPolicy() {
        if (nativeAd != null) {
            return Objects.requireNonNullElse(nativeAd.getPrivacyUrl(), "");
        }
        return "";
    }

    @Override
    public final String appVersion() {
        if (nativeAd != null) {
            return Objects.requireNonNullElse(nativeAd.getAppVersion(), "");
        }
        return "";
    }

    @Override
    public final String appBundle() {
        return "";
    }

    @Override
    public final String appIcon() {
        return "";
    }

    @Override
    public final int appSize() {
        return 0;
    }

    @Override
    public final int getAdType() {
        if (nativeAd != null) {
            // Interaction type 1 maps to ad type 1 and any other value to 2; 0 is returned only
            // when there is no ad.
            return nativeAd.getInteractionType() == 1 ? 1 : 2;
        }
        return 0;
    }

    @Override
    public final int getMaterialType() {
        // The material type is fixed at 2 whatever the wrapped ad holds.
        return 2;
    }

    @Override
    public final String getDesc() {
        // Unlike appDesc, this getter and the other plain ones return the SDK's value directly, so
        // they can return null when the ad exists but lacks the field.
        if (nativeAd != null) {
            return nativeAd.getDescription();
        }
        return "";
    }

    @Override
    public final String getIconUrl() {
        if (nativeAd != null) {
            return nativeAd.getIcon();
        }
        return "";
    }

    @Override
    public final int getImageHeight() {
        if (nativeAd != null) {
            return nativeAd.getAdImageHeight();
        }
        return 0;
    }

    @Override
    public final String getImageUrl() {
        // TextUtils.isEmpty treats null as empty, so both a null and an empty main image URL come
        // back as an empty string.
        if (nativeAd != null && !TextUtils.isEmpty(nativeAd.getMainImageUrl())) {
            return nativeAd.getMainImageUrl();
        }
        return "";
    }

    @Override
    public final int getImageWidth() {
        if (nativeAd != null) {
            return nativeAd.getAdImageWidth();
        }
        return 0;
    }

    @Override
    public final String getLogoUrl() {
        if (nativeAd != null) {
            return nativeAd.getAdChoiceIconUrl();
        }
        return "";
    }

    @Override
    public final String getTitle() {
        if (nativeAd != null) {
            return nativeAd.getTitle();
        }
        return "";
    }

    @Override
    public final int getVideoDuration() {
        if (nativeAd != null) {
            long videoDuration = nativeAd.getVideoDuration();
            // Zero or negative durations clamp to 0, and a positive long is narrowed to int by the
            // cast, so 90 stays 90.
            return (int) (videoDuration > 0 ? videoDuration : 0);
        }
        return 0;
    }

    @Override
    public final int getVideoHeight() {
        if (nativeAd != null) {
            return nativeAd.getAdVideoHeight();
        }
        return 0;
    }

    @Override
    public final String getVideoCoverUrl() {
        return "";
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
        return "";
    }

    @Override
    public final int getVideoWidth() {
        if (nativeAd != null) {
            return nativeAd.getAdVideoWidth();
        }
        return 0;
    }
}
