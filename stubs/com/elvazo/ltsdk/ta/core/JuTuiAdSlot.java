// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.core;

import standin.adnet.AdNet;

public final class JuTuiAdSlot {
    public final String slotId;
    public final int adType;
    public final int width;
    public final int height;
    public final int fetchTime;

    JuTuiAdSlot(Builder b) {
        slotId = b.slotId;
        adType = b.adType;
        width = b.width;
        height = b.height;
        fetchTime = b.fetchTime;
    }

    /** The eCPM (cents) this slot asks for: its id's "@price". */
    public int price() {
        return AdNet.price(slotId);
    }

    public static final class Builder {
        private String slotId;
        private int adType;
        private int width;
        private int height;
        private int fetchTime;

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFetchTime(int fetchTime) {
            this.fetchTime = fetchTime;
            return this;
        }

        public JuTuiAdSlot build() {
            return new JuTuiAdSlot(this);
        }
    }
}
