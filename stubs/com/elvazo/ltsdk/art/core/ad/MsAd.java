// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad;

import standin.adnet.AdNet;

/** What every loaded ad has: its data (price from the pid) and validity until destroyed. */
public abstract class MsAd {
    public static final int COLOR = 0xFF9F3F5F;
    private final AdData data;
    protected boolean valid = true;

    protected MsAd(LtAdSlot slot) {
        data = new AdData(AdNet.price(slot.getPid()));
    }

    public AdData getData() {
        return data;
    }

    public boolean isAdValid() {
        return valid;
    }

    public void destroy() {
        valid = false;
    }
}
