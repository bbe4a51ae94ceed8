// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad;

public final class LtAdSlot {
    private String pid;
    private int fetchCount = 1;
    private boolean autoRender = true;
    private int width;
    private int height;
    private boolean videoMute;
    private boolean hideSkipBtn;
    private boolean videoAutoPlay;

    public String getPid() {
        return pid;
    }

    public static final class Builder {
        private final LtAdSlot s = new LtAdSlot();

        public Builder setPid(String v) {
            s.pid = v;
            return this;
        }

        public Builder setFetchCount(int v) {
            s.fetchCount = v;
            return this;
        }

        public Builder setAutoRender(boolean v) {
            s.autoRender = v;
            return this;
        }

        public Builder setWidth(int v) {
            s.width = v;
            return this;
        }

        public Builder setHeight(int v) {
            s.height = v;
            return this;
        }

        public Builder setVideoMute(boolean v) {
            s.videoMute = v;
            return this;
        }

        public Builder setIsHideSkipBtn(boolean v) {
            s.hideSkipBtn = v;
            return this;
        }

        public Builder setIsVideoAutoPlay(boolean v) {
            s.videoAutoPlay = v;
            return this;
        }

        public LtAdSlot build() {
            return s;
        }
    }
}
