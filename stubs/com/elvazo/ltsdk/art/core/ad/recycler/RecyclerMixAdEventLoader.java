// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.recycler;

import android.content.Context;

import com.elvazo.ltsdk.art.core.AdSdk;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.utils.AdError;

import java.util.Collections;

import standin.adnet.AdNet;

public final class RecyclerMixAdEventLoader {
    private final Context context;
    private final LtAdSlot slot;
    private final RecyclerAdLoadListener l;

    public RecyclerMixAdEventLoader(Context context, LtAdSlot slot, RecyclerAdLoadListener l) {
        this.context = context;
        this.slot = slot;
        this.l = l;
    }

    public void loadAd() {
        AdError e = AdSdk.check(context, slot);
        AdNet.post(() -> {
            if (e != null) l.onLoadFail(e);
            else l.onLoadedSuccess(Collections.singletonList(new RecyclerAdData(slot)));
        });
    }
}
