// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib.interf;

import com.elvazo.ltsdk.core.fy.adsdk.lib.core.model.AdErrorImpl;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;

/** What every loaded ad has: its eCPM in cents, and readiness until destroyed. */
abstract class PtgBaseAd {
    static final int COLOR = 0xFF8F5FBF;
    private final long ecpm;
    boolean ready = true;

    PtgBaseAd(long ecpm) {
        this.ecpm = ecpm;
    }

    public long getEcpm() {
        return ecpm;
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        ready = false;
    }

    static AdError invalid() {
        return new AdErrorImpl(50003, "ad is destroyed", null);
    }
}
