// Stand-in for the FangGe ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltadsdk.api.ad;

import android.view.ViewGroup;

import standin.adnet.AdNet;

/** The "X" corner of the splash is its skip button: it skips, then closes. */
public final class SYSplashAd extends SYAd {
    private AdInteractionListener l;

    public SYSplashAd(int ecpm) {
        super(ecpm);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        this.l = l;
    }

    public void showFullSplashView(ViewGroup container) {
        if (!valid) {
            if (l != null) l.onSplashAdShowFail(this, invalid());
            return;
        }
        container.addView(AdNet.box(container.getContext(), COLOR, () -> {
            if (l != null) l.onSplashAdShow(this);
        }, () -> {
            if (l != null) l.onSplashAdClick(this);
        }, () -> {
            if (l == null) return;
            l.onSplashAdSkip(this);
            l.onSplashAdClose(this);
        }), new ViewGroup.LayoutParams(-1, -1));
    }

    public interface AdInteractionListener {
        void onSplashAdShow(SYSplashAd ad);

        void onSplashAdClick(SYSplashAd ad);

        void onSplashAdShowFail(SYSplashAd ad, AdError error);

        void onSplashAdSkip(SYSplashAd ad);

        void onSplashAdClose(SYSplashAd ad);
    }
}
