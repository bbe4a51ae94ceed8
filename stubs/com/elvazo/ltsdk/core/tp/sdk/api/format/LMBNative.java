// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import android.content.Context;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

import standin.adnet.AdNet;

public final class LMBNative {
    private final Context context;
    private final String placementId;
    private LMBNativeLoadListener l;

    public LMBNative(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setListener(LMBNativeLoadListener l) {
        this.l = l;
    }

    public void load() {
        AdError e = LMBAd.check(context, placementId);
        AdNet.post(() -> {
            if (l == null) return;
            if (e != null) l.onAdLoadFail(e);
            else l.onAdLoaded(new LMBNativeAd(context, new LMBAd(placementId)));
        });
    }

    public void onDestroy() {
        l = null;
    }
}
