// Stand-in for the FangGe ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltadsdk.api;

import java.util.HashMap;
import java.util.Map;

public final class SYAdInitConfig {
    private String appId;
    private String appSecret;
    private boolean debug;
    private Ext ext;

    public String getAppId() {
        return appId;
    }

    public static final class Ext {
        public final Map<String, Object> values = new HashMap<>();

        public Ext addExtValue(String key, Object value) {
            values.put(key, value);
            return this;
        }
    }

    public static final class Builder {
        private final SYAdInitConfig c = new SYAdInitConfig();

        public Builder setAppId(String v) {
            c.appId = v;
            return this;
        }

        public Builder setAppSecret(String v) {
            c.appSecret = v;
            return this;
        }

        public Builder setDebug(boolean v) {
            c.debug = v;
            return this;
        }

        public Builder setExt(Ext v) {
            c.ext = v;
            return this;
        }

        public SYAdInitConfig build() {
            return c;
        }
    }
}
