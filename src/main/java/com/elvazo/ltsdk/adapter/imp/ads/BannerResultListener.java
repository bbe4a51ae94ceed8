/*
 * Forwards one banner load's outcome to the BannerAdapter that created it, tagged with the slot
 * captured at construction. onLoaded passes the ad to onAdLoaded, and onFail passes the code and
 * message unchanged to onAdLoadFailed. BannerAdapter.loadTaku sets it as the wrapper's callback.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltsdk.adapter.base.banner.BannerAdBase;
import com.elvazo.ltsdk.adapter.base.banner.BannerAdCallback;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class BannerResultListener implements BannerAdCallback {
    public final BannerAdapter adapter;
    public final LTAdSlot slot;

    public BannerResultListener(BannerAdapter adapter, LTAdSlot slot) {
        this.adapter = adapter;
        this.slot = slot;
    }

    @Override // com.elvazo.ltsdk.adapter.base.banner.BannerAdCallback
    public final void onLoaded(BannerAdBase bannerAd) {
        this.adapter.onAdLoaded(this.slot, bannerAd);
    }

    @Override // com.elvazo.ltsdk.adapter.base.banner.BannerAdCallback
    public final void onFail(int errorCode, String errorMessage) {
        this.adapter.onAdLoadFailed(this.slot, errorCode, errorMessage);
    }
}
