package com.elvazo.ltsdk.adapter.manager;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/**
 * One loaded ad with the slot it was loaded for.
 */
public final class AdResult {
    public final LTAdSlot slot;
    public final LTBaseAd ad;

    public AdResult(LTAdSlot slot, LTBaseAd ad) {
        this.slot = slot;
        this.ad = ad;
    }
}
