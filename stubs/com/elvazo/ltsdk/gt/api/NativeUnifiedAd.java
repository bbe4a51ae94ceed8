// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

import java.util.Collections;

public final class NativeUnifiedAd extends GtAd {
    private final NativeAdLoadListener l;

    public NativeUnifiedAd(AdRequest request, NativeAdLoadListener l) {
        super(request);
        this.l = l;
    }

    public void loadAd() {
        load(l::onAdError, () -> l.onAdLoad(Collections.singletonList(new NativeAdData(context()))));
    }
}
