// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib.interf;

import android.view.ViewGroup;

import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;

import standin.adnet.AdNet;

/** The "X" corner of the splash is its skip button: it skips, then dismisses. */
public final class PtgSplashAd extends PtgBaseAd {
    private AdInteractionListener l;

    public PtgSplashAd(long ecpm) {
        super(ecpm);
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onRenderSuccess();

        void onRenderError(AdError error);

        void onAdClicked();

        void onAdSkip();

        void onAdTimeOver();

        void onDismiss(int event);
    }

    public void setSplashInteractionListener(AdInteractionListener l) {
        this.l = l;
    }

    public void showAd(ViewGroup container) {
        if (!ready) {
            if (l != null) l.onRenderError(invalid());
            return;
        }
        container.addView(AdNet.box(container.getContext(), COLOR, () -> {
            if (l == null) return;
            l.onRenderSuccess();
            l.onAdShow();
        }, () -> {
            if (l != null) l.onAdClicked();
        }, () -> {
            if (l == null) return;
            l.onAdSkip();
            l.onDismiss(1);
        }), new ViewGroup.LayoutParams(-1, -1));
    }
}
