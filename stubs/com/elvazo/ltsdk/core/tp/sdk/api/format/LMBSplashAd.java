// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

import standin.adnet.AdNet;

/** The "X" corner of the splash is its skip button: it closes with dismiss type 2 (skipped). */
public final class LMBSplashAd {
    private final Context context;
    private final String placementId;
    private LMBSplashListener l;
    private LMBAd ad;

    public LMBSplashAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setListener(LMBSplashListener l) {
        this.l = l;
    }

    public void load() {
        AdError e = LMBAd.check(context, placementId);
        AdNet.post(() -> {
            if (e == null) ad = new LMBAd(placementId);
            if (l == null) return;
            if (e != null) l.onAdLoadFail(e);
            else l.onAdLoaded(false);
        });
    }

    public LMBAd getLMBAd() {
        return ad;
    }

    public void show(ViewGroup container) {
        if (ad == null) {
            if (l != null) l.onAdShowFail(new AdError("2004", "ad not loaded"));
            return;
        }
        container.addView(AdNet.box(container.getContext(), LMBAd.COLOR, () -> {
            if (l != null) l.onAdShow();
        }, () -> {
            if (l != null) l.onAdClick();
        }, () -> {
            if (l != null) l.onAdClose(new LMBSplashAdExtraInfo(2));
        }), new ViewGroup.LayoutParams(-1, -1));
    }

    public void onDestroy() {
        ad = null;
    }
}
