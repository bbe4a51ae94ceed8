// Stand-in for the FangGe ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltadsdk.api;

public final class SYAdLoadParams {
    private String slotId;

    public String getSlotId() {
        return slotId;
    }

    public static final class Builder {
        private final SYAdLoadParams p = new SYAdLoadParams();

        public Builder setSlotId(String v) {
            p.slotId = v;
            return this;
        }

        public SYAdLoadParams build() {
            return p;
        }
    }
}
