// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

import android.app.Activity;

import standin.adnet.AdNet;

public final class InterstitialAd extends GtAd {
    private final InterstitialAdListener l;

    public InterstitialAd(AdRequest request, InterstitialAdListener l) {
        super(request);
        this.l = l;
    }

    public void loadAd() {
        load(l::onInterstitialAdLoadError, l::onInterstitialAdLoadSuccess);
    }

    public void showAd(Activity a) {
        if (!ready) {
            l.onInterstitialAdShowError(new AdError(10004, "ad not ready"));
            return;
        }
        AdNet.overlay(a, COLOR, l::onInterstitialAdShow, l::onInterstitialAdClick, l::onInterstitialAdClosed);
    }
}
