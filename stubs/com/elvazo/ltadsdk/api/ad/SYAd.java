// Stand-in for the FangGe ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltadsdk.api.ad;

/** What every loaded ad has: its eCPM in cents, and validity until destroyed. */
public abstract class SYAd {
    static final int COLOR = 0xFF3F7FBF;
    private final int ecpm;
    boolean valid = true;

    SYAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getEcpm() {
        return ecpm;
    }

    public boolean isValid() {
        return valid;
    }

    public void destroy() {
        valid = false;
    }

    static AdError invalid() {
        return new AdError(40003, "ad is destroyed");
    }
}
