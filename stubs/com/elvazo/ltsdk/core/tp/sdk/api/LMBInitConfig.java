// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api;

public final class LMBInitConfig {
    public final String appId;
    public final String appKey;

    private LMBInitConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public static final class Builder {
        private final String appId;
        private final String appKey;

        public Builder(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        public LMBInitConfig build() {
            return new LMBInitConfig(appId, appKey);
        }
    }
}
