package com.elvazo.ltsdk.core.bean.response;

/**
 * Render settings of the slot: renderType 2 is express; videoSound and videoPlay are 0/1 switches.
 */
public class MediaSite {
    private int materialType;
    private int renderType;
    private int videoPlay;
    private int videoSound;

    public int getMaterialType() {
        return materialType;
    }

    public int getRenderType() {
        return renderType;
    }

    public int getVideoPlay() {
        return videoPlay;
    }

    public int getVideoSound() {
        return videoSound;
    }
}
