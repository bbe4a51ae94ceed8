// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.interstitial;

import android.app.Activity;

import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.MsAd;
import com.elvazo.ltsdk.art.core.loader.InteractionListener;

import standin.adnet.AdNet;

public final class InterstitialAd extends MsAd {
    private InteractionListener il;

    InterstitialAd(LtAdSlot slot) {
        super(slot);
    }

    public void setInteractionListener(InteractionListener l) {
        il = l;
    }

    public void showAd(Activity a) {
        AdNet.overlay(a, COLOR, () -> {
            if (il != null) il.onAdExposure();
        }, () -> {
            if (il != null) il.onAdClicked();
        }, () -> {
            if (il != null) il.onAdClosed();
        });
    }
}
