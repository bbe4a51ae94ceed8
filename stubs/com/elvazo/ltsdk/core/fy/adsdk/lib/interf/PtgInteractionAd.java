// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib.interf;

import android.app.Activity;

import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;

import standin.adnet.AdNet;

public final class PtgInteractionAd extends PtgBaseAd {
    private AdInteractionListener l;

    public PtgInteractionAd(long ecpm) {
        super(ecpm);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdDismiss();

        void onAdShow();

        void onRenderError(AdError error);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        this.l = l;
    }

    public void showInteractionAd(Activity a) {
        if (!ready) {
            if (l != null) l.onRenderError(invalid());
            return;
        }
        AdNet.overlay(a, COLOR, () -> {
            if (l != null) l.onAdShow();
        }, () -> {
            if (l != null) l.onAdClicked();
        }, () -> {
            if (l != null) l.onAdDismiss();
        });
    }
}
