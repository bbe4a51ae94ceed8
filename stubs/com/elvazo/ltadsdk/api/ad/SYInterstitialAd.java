// Stand-in for the FangGe ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltadsdk.api.ad;

import android.app.Activity;

import standin.adnet.AdNet;

public final class SYInterstitialAd extends SYAd {
    private AdInteractionListener l;

    public SYInterstitialAd(int ecpm) {
        super(ecpm);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        this.l = l;
    }

    public void show(Activity a) {
        if (!valid) {
            if (l != null) l.onInterstitialAdRenderFail(this, invalid());
            return;
        }
        AdNet.overlay(a, COLOR, () -> {
            if (l != null) l.onInterstitialAdShow(this);
        }, () -> {
            if (l != null) l.onInterstitialAdClick(this);
        }, () -> {
            if (l != null) l.onInterstitialAdClose(this);
        });
    }

    public interface AdInteractionListener {
        void onInterstitialAdShow(SYInterstitialAd ad);

        void onInterstitialAdClose(SYInterstitialAd ad);

        void onInterstitialAdClick(SYInterstitialAd ad);

        void onInterstitialAdRenderFail(SYInterstitialAd ad, AdError error);
    }
}
