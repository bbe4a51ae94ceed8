// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

public class SdkConfig {
    final String appId;
    final KsCustomController customController;

    private SdkConfig(Builder b) {
        appId = b.appId;
        customController = b.customController;
    }

    public static class Builder {
        private String appId;
        private KsCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            this.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
