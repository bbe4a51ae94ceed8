/*
 * Supplies self-render draw ad fields by reading them from the owning DrawAdAdapter's current
 * result on every call, with nothing cached. Bid fields come from the result's bid, its first
 * image, its video and its app info; playback settings and material type come from the result's
 * site. Each getter returns a fixed default when the part it needs is absent.
 */
package com.elvazo.ltsdk.adapter.imp.ltmb;

import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;

public final class DrawAdDataAdapter implements DrawAdDataSource {
    /**
     * Shared with DrawAdAdapter, which builds this object in its constructor, so later results are
     * picked up without rebuilding it.
     */
    public final DrawAdAdapter adapter;


    public DrawAdDataAdapter(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * This getter and the others without a result null check expect DrawAdAdapter.result to be
     * set, as it is once the bid callback's onSuccess has run.
     */
    @Override
    public String getTitle() {
        if (adapter.result.getBid() != null) {
            return adapter.result.getBid().getTitle();
        }
        return null;
    }

    @Override
    public String getDesc() {
        if (adapter.result.getBid() != null) {
            return adapter.result.getBid().getDesc();
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        if (adapter.result.getBid() != null) {
            return adapter.result.getBid().getIcon();
        }
        // The icon defaults to an empty string, while title, description, logo, image and video
        // URLs default to null.
        return "";
    }

    @Override
    public String getImageUrl() {
        // Only the first image is used; a missing or empty image list gives null here and 0 for
        // width and height.
        if (adapter.result.getBid() == null || adapter.result.getBid().getImageList() == null || adapter.result
                .getBid().getImageList().isEmpty()) {
            return null;
        }
        // get(0) is reached only after the list is known to be non-empty.
        return adapter.result.getBid().getImageList().get(0).getUrl();
    }

    @Override
    public int getAdType() {
        // With no bid the ad type is 0; otherwise it is the bid's action type.
        if (adapter.result.getBid() == null) {
            return 0;
        }
        return adapter.result.getBid().getActionType();
    }

    @Override
    public int getImageWidth() {
        if (adapter.result.getBid() == null || adapter.result.getBid().getImageList() == null || adapter.result
                .getBid().getImageList().isEmpty()) {
            return 0;
        }
        return adapter.result.getBid().getImageList().get(0).getWidth();
    }

    @Override
    public int getImageHeight() {
        if (adapter.result.getBid() == null || adapter.result.getBid().getImageList() == null || adapter.result
                .getBid().getImageList().isEmpty()) {
            return 0;
        }
        return adapter.result.getBid().getImageList().get(0).getHeight();
    }

    @Override
    public String getVideoUrl() {
        // The video getters need both a bid and its video; any missing part gives null for URLs
        // and 0 for height, width, duration and size.
        if (adapter.result.getBid() != null && adapter.result.getBid().getVideo() != null) {
            return adapter.result.getBid().getVideo().getUrl();
        }
        return null;
    }

    @Override
    public String getVideoCoverUrl() {
        if (adapter.result.getBid() != null && adapter.result.getBid().getVideo() != null) {
            return adapter.result.getBid().getVideo().getCoverImgUrl();
        }
        return null;
    }

    @Override
    public int getVideoHeight() {
        if (adapter.result.getBid() != null && adapter.result.getBid().getVideo() != null) {
            return adapter.result.getBid().getVideo().getH();
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        if (adapter.result.getBid() != null && adapter.result.getBid().getVideo() != null) {
            return adapter.result.getBid().getVideo().getW();
        }
        return 0;
    }

    @Override
    public int getVideoDuration() {
        if (adapter.result.getBid() != null && adapter.result.getBid().getVideo() != null) {
            return adapter.result.getBid().getVideo().getDuration();
        }
        return 0;
    }

    @Override
    public int getVideoSize() {
        if (adapter.result.getBid() != null && adapter.result.getBid().getVideo() != null) {
            return adapter.result.getBid().getVideo().getSize();
        }
        return 0;
    }

    @Override
    public boolean getVideoSound() {
        // Sound is on only when the site's videoSound is exactly 1; a missing site means off.
        return adapter.result.getSite() != null && adapter.result.getSite().getVideoSound() == 1;
    }

    @Override
    public int getVideoPlay() {
        if (adapter.result.getSite() != null) {
            return adapter.result.getSite().getVideoPlay();
        }
        // Without a site the play setting defaults to 1.
        return 1;
    }

    @Override
    public String getLogoUrl() {
        if (adapter.result.getBid() != null) {
            return adapter.result.getBid().getLogo();
        }
        return null;
    }

    @Override
    public String appName() {
        // The app getters also check the result itself, so only they can be called before a bid
        // arrives; their strings default to empty and the size to 0.
        if (adapter.result != null && adapter.result.getBid() != null && adapter.result.getBid().getApp() != null) {
            return adapter.result.getBid().getApp().getName();
        }
        return "";
    }

    @Override
    public String appIcon() {
        if (adapter.result != null && adapter.result.getBid() != null && adapter.result.getBid().getApp() != null) {
            return adapter.result.getBid().getApp().getIcon();
        }
        return "";
    }

    @Override
    public String appVersion() {
        if (adapter.result != null && adapter.result.getBid() != null && adapter.result.getBid().getApp() != null) {
            return adapter.result.getBid().getApp().getAppVersion();
        }
        return "";
    }

    @Override
    public String appDesc() {
        if (adapter.result != null && adapter.result.getBid() != null && adapter.result.getBid().getApp() != null) {
            return adapter.result.getBid().getApp().getDesc();
        }
        return "";
    }

    @Override
    public String appDeveloper() {
        if (adapter.result != null && adapter.result.getBid() != null && adapter.result.getBid().getApp() != null) {
            return adapter.result.getBid().getApp().getDeveloper();
        }
        return "";
    }

    @Override
    public String appPermission() {
        if (adapter.result != null && adapter.result.getBid() != null && adapter.result.getBid().getApp() != null) {
            return adapter.result.getBid().getApp().getPermission();
        }
        return "";
    }

    @Override
    public String appPrivacyPolicy() {
        if (adapter.result != null && adapter.result.getBid() != null && adapter.result.getBid().getApp() != null) {
            return adapter.result.getBid().getApp().getPrivacyPolicy();
        }
        return "";
    }

    @Override
    public int appSize() {
        if (adapter.result != null && adapter.result.getBid() != null && adapter.result.getBid().getApp() != null) {
            return adapter.result.getBid().getApp().getSize();
        }
        return 0;
    }

    @Override
    public String appBundle() {
        if (adapter.result != null && adapter.result.getBid() != null && adapter.result.getBid().getApp() != null) {
            return adapter.result.getBid().getApp().getBundle();
        }
        return "";
    }

    @Override
    public int getMaterialType() {
        if (adapter.result.getSite() != null) {
            return adapter.result.getSite().getMaterialType();
        }
        // Without a site the material type defaults to 6.
        return 6;
    }
}
