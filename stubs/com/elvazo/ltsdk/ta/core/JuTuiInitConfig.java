// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.core;

public final class JuTuiInitConfig {
    final String appId;
    final String token;
    final boolean enable;
    final boolean personalRecommend;

    JuTuiInitConfig(Builder b) {
        appId = b.appId;
        token = b.token;
        enable = b.enable;
        personalRecommend = b.personalRecommend;
    }

    public static final class Builder {
        private String appId;
        private String token;
        private boolean enable;
        private boolean personalRecommend;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder setNeedPersonalRecommend(boolean personalRecommend) {
            this.personalRecommend = personalRecommend;
            return this;
        }

        public JuTuiInitConfig build() {
            return new JuTuiInitConfig(this);
        }
    }
}
