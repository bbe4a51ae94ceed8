// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib;

public final class PtgSDKConfig {
    private String appName;
    private String mediaId;
    private String mediaSecret;
    private boolean debug;

    public String getMediaId() {
        return mediaId;
    }

    public static final class Builder {
        private final PtgSDKConfig c = new PtgSDKConfig();

        public Builder setAppName(String v) {
            c.appName = v;
            return this;
        }

        public Builder setMediaId(String v) {
            c.mediaId = v;
            return this;
        }

        public Builder setMediaSecret(String v) {
            c.mediaSecret = v;
            return this;
        }

        public Builder setDebug(boolean v) {
            c.debug = v;
            return this;
        }

        public PtgSDKConfig build() {
            return c;
        }
    }
}
