/*
 * Forwards one draw ad load's outcome to the NativeAdAdapter it was built with, tagged with the
 * slot captured at construction. onLoaded passes the draw ad to onAdLoaded, and onFail hands the
 * error code and its message unchanged to onAdLoadFailed.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdBase;
import com.elvazo.ltsdk.adapter.base.draw.DrawAdCallback;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class DrawRequestListener implements DrawAdCallback {
    public final NativeAdAdapter adapter;
    public final LTAdSlot slot;

    public DrawRequestListener(NativeAdAdapter adapter, LTAdSlot slot) {
        this.adapter = adapter;
        this.slot = slot;
    }

    @Override // com.elvazo.ltsdk.adapter.base.draw.DrawAdCallback
    public final void onLoaded(DrawAdBase drawAd) {
        this.adapter.onAdLoaded(this.slot, drawAd);
    }

    @Override // com.elvazo.ltsdk.adapter.base.draw.DrawAdCallback
    public final void onFail(int errorCode, String errorMessage) {
        this.adapter.onAdLoadFailed(this.slot, errorCode, errorMessage);
    }
}
