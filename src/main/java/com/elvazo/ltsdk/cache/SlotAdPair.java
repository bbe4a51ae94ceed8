/*
 * Immutable holder that pairs a loaded ad with the slot it was loaded for.
 */
package com.elvazo.ltsdk.cache;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

public final class SlotAdPair {
   public final LTAdSlot slot;
   public final LTBaseAd ad;
   /**
    * The arguments come ad first, then slot, which is the reverse of the field order.
    */
   public SlotAdPair(LTBaseAd ad, LTAdSlot slot) {
       this.slot = slot;
       this.ad = ad;
   }
}
