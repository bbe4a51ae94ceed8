/*
 * Read-only accessors that a DrawAdCustomHolder subclass reads to draw its layout. The
 * get-prefixed ones carry the media, and the app-prefixed ones the download details. Sizes,
 * durations and type codes come back as plain ints.
 */
package com.elvazo.ltsdk.core.load.data;

/**
 * Material of a self-rendered draw ad.
 */
public interface DrawAdDataSource {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getLogoUrl();

    String getImageUrl();

    int getImageWidth();

    int getImageHeight();

    String getVideoUrl();

    String getVideoCoverUrl();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoDuration();

    int getVideoSize();

    int getVideoPlay();

    boolean getVideoSound();

    int getAdType();

    int getMaterialType();

    String appName();

    String appDesc();

    String appIcon();

    String appBundle();

    String appVersion();

    String appDeveloper();

    String appPermission();

    String appPrivacyPolicy();

    int appSize();
}
