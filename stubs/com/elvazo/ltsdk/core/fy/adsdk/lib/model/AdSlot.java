// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib.model;

public final class AdSlot {
    private String ptgSlotId;
    private float width;
    private float height;
    private PtgAdLoadType loadType;
    private boolean selfRender;

    public String getPtgSlotId() {
        return ptgSlotId;
    }

    public static final class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setPtgSlotId(String v) {
            s.ptgSlotId = v;
            return this;
        }

        public Builder setExpressViewAcceptedDpSize(float w, float h) {
            s.width = w;
            s.height = h;
            return this;
        }

        public Builder setAdLoadType(PtgAdLoadType v) {
            s.loadType = v;
            return this;
        }

        public Builder setSelfRender(boolean v) {
            s.selfRender = v;
            return this;
        }

        public AdSlot build() {
            return s;
        }
    }
}
