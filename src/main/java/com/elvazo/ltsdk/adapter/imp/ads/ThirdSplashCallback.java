/*
 * Forwards one splash ad's load result to the SplashAdapter that asked for it, tagged with the
 * slot the load was made for.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltsdk.adapter.base.splash.BaseSplashAd;
import com.elvazo.ltsdk.adapter.base.splash.SplashListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class ThirdSplashCallback implements SplashListener {
    public final SplashAdapter loader;
    public final LTAdSlot slot;

    public ThirdSplashCallback(SplashAdapter loader, LTAdSlot slot) {
        this.loader = loader;
        this.slot = slot;
    }

    @Override
    public final void onLoaded(BaseSplashAd ad) {
        // Both results carry the slot given at construction; loader and slot are final for this
        // callback's whole life.
        this.loader.onAdLoaded(this.slot, ad);
    }

    @Override
    public final void onFail(int i, String str) {
        this.loader.onAdLoadFailed(this.slot, i, str);
    }
}
