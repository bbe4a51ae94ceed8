// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.reward;

import android.content.Context;

import com.elvazo.ltsdk.art.core.AdSdk;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.utils.AdError;

import standin.adnet.AdNet;

public final class RewardVideoEventLoader {
    private final Context context;
    private final LtAdSlot slot;
    private final RewardAdLoadListener l;

    public RewardVideoEventLoader(Context context, LtAdSlot slot, RewardAdLoadListener l) {
        this.context = context;
        this.slot = slot;
        this.l = l;
    }

    public void loadAd() {
        AdError e = AdSdk.check(context, slot);
        AdNet.post(() -> {
            if (e != null) {
                l.onLoadFail(e);
                return;
            }
            RewardVideoAd ad = new RewardVideoAd(slot);
            l.onLoadSuccess(ad);
            l.onRenderSuccess(ad);
        });
    }
}
