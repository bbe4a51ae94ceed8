// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

import standin.adnet.AdNet;

public final class LMBInterstitialAd {
    private final Context context;
    private final String placementId;
    private LMBInterstitialListener l;
    private LMBAd ad;

    public LMBInterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setListener(LMBInterstitialListener l) {
        this.l = l;
    }

    public void load() {
        AdError e = LMBAd.check(context, placementId);
        AdNet.post(() -> {
            if (e == null) ad = new LMBAd(placementId);
            if (l == null) return;
            if (e != null) l.onAdLoadFail(e);
            else l.onAdLoaded();
        });
    }

    public LMBAd getLMBAd() {
        return ad;
    }

    public void show(Activity a) {
        if (ad == null) {
            if (l != null) l.onAdShowFail(new AdError("2004", "ad not loaded"));
            return;
        }
        AdNet.overlay(a, LMBAd.COLOR, () -> {
            if (l != null) l.onAdShow();
        }, () -> {
            if (l != null) l.onAdClick();
        }, () -> {
            if (l != null) l.onAdClose();
        });
    }

    public void onDestroy() {
        ad = null;
    }
}
