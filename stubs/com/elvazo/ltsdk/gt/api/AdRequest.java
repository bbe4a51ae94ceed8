// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

import java.util.Map;

public final class AdRequest {
    private String codeId;
    private Map<String, Object> extOption;
    private Map<String, Object> extraInfo;
    private int width;
    private int height;

    public String getCodeId() {
        return codeId;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public static final class Builder {
        private final AdRequest r = new AdRequest();

        public Builder setCodeId(String v) {
            r.codeId = v;
            return this;
        }

        public Builder setExtOption(Map<String, Object> v) {
            r.extOption = v;
            return this;
        }

        public Builder setWidth(int v) {
            r.width = v;
            return this;
        }

        public Builder setHeight(int v) {
            r.height = v;
            return this;
        }

        public AdRequest build() {
            return r;
        }
    }
}
