// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import android.content.Context;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

import standin.adnet.AdNet;

/** The banner view itself: once loaded it holds the "Ad" box; being attached to a window counts as shown. */
public final class LMBBannerView extends FrameLayout {
    private String placementId;
    private LMBBannerListener l;
    private LMBAd ad;

    public LMBBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String id) {
        placementId = id;
    }

    public void setListener(LMBBannerListener l) {
        this.l = l;
    }

    public void load() {
        AdError e = LMBAd.check(getContext(), placementId);
        AdNet.post(() -> {
            if (e != null) {
                if (l != null) l.onAdLoadFail(e);
                return;
            }
            ad = new LMBAd(placementId);
            removeAllViews();
            addView(AdNet.box(getContext(), LMBAd.COLOR, () -> {
                if (l != null) l.onAdShow();
            }, () -> {
                if (l != null) l.onAdClick();
            }, () -> {
                if (l != null) l.onAdClose();
            }), new LayoutParams(-1, -2));
            if (l != null) l.onAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ad != null;
    }

    public LMBAd getLMBAd() {
        return ad;
    }

    public void destroy() {
        ad = null;
        removeAllViews();
    }
}
