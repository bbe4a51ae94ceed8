// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

import android.content.Context;
import android.view.View;

import standin.adnet.AdNet;

/** Its view is made with the context the SDK was initialised with. */
public final class BannerAd extends GtAd {
    private final BannerAdListener l;
    private View view;

    public BannerAd(AdRequest request, BannerAdListener l) {
        super(request);
        this.l = l;
    }

    public void loadAd() {
        load(l::onBannerAdLoadError, l::onBannerAdLoadSuccess);
    }

    public View getBannerView() {
        Context c = context();
        if (view == null && ready && c != null) {
            view = AdNet.box(c, COLOR, l::onBannerAdShow, l::onBannerAdClick, l::onBannerAdClosed);
        }
        return view;
    }
}
