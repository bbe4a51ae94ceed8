// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core;

public final class LtAdConfig {
    private String appId;
    private boolean debug;

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private final LtAdConfig c = new LtAdConfig();

        public Builder appId(String v) {
            c.appId = v;
            return this;
        }

        public Builder enableDebug(boolean v) {
            c.debug = v;
            return this;
        }

        public LtAdConfig build() {
            return c;
        }
    }
}
