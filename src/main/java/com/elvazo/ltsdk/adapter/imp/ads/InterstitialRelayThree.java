/*
 * Forwards the outcome of one InterstitialAdAdapter.loadFangGe request back to that adapter,
 * tagged with the slot held since construction: onLoaded calls onAdLoaded(slot, ad), and onFail
 * passes code and message unchanged to onAdLoadFailed.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdBase;
import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdCallback;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class InterstitialRelayThree implements InterstitialAdCallback {
    public final InterstitialAdAdapter adapter;
    public final LTAdSlot slot;

    public InterstitialRelayThree(InterstitialAdAdapter adapter, LTAdSlot slot) {
        this.adapter = adapter;
        this.slot = slot;
    }

    @Override
    public final void onLoaded(InterstitialAdBase ad) {
        adapter.onAdLoaded(slot,ad);
    }

    @Override
    public final void onFail(int errCode, String errMsg) {
        adapter.onAdLoadFailed(slot,errCode,errMsg);
    }
}
