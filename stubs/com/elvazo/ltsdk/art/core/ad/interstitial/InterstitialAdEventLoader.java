// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.interstitial;

import android.app.Activity;

import com.elvazo.ltsdk.art.core.AdSdk;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.utils.AdError;

import standin.adnet.AdNet;

public final class InterstitialAdEventLoader {
    private final Activity activity;
    private final LtAdSlot slot;
    private final InterstitialAdLoadListener l;

    public InterstitialAdEventLoader(Activity activity, LtAdSlot slot, InterstitialAdLoadListener l) {
        this.activity = activity;
        this.slot = slot;
        this.l = l;
    }

    public void loadAd() {
        AdError e = AdSdk.check(activity, slot);
        AdNet.post(() -> {
            if (e != null) {
                l.onLoadFail(e);
                return;
            }
            InterstitialAd ad = new InterstitialAd(slot);
            l.onLoadSuccess(ad);
            l.onRenderSuccess(ad);
        });
    }
}
