// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

import java.util.Map;

public final class AdGainSdkConfig {
    public String appId;
    public String channelId;
    public String userId;
    public boolean showLog;
    public InitCallback initCallback;
    public Map<String, Object> customData;

    @Override
    public String toString() {
        return "AdGainSdkConfig{appId=" + appId + ", userId=" + userId + "}";
    }

    public static final class Builder {
        private final AdGainSdkConfig c = new AdGainSdkConfig();

        public Builder appId(String v) {
            c.appId = v;
            return this;
        }

        public Builder userId(String v) {
            c.userId = v;
            return this;
        }

        public Builder showLog(boolean v) {
            c.showLog = v;
            return this;
        }

        public Builder setInitCallback(InitCallback v) {
            c.initCallback = v;
            return this;
        }

        public AdGainSdkConfig build() {
            return c;
        }
    }
}
