// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

import android.view.ViewGroup;

import standin.adnet.AdNet;

/** The "X" corner of the splash is its skip button: it skips, then closes. */
public final class SplashAd extends GtAd {
    private final SplashAdListener l;
    public final long timeoutMs;

    public SplashAd(AdRequest request, SplashAdListener l, long timeoutMs) {
        super(request);
        this.l = l;
        this.timeoutMs = timeoutMs;
    }

    public void loadAd() {
        load(l::onSplashAdLoadError, l::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        if (!ready || container == null) {
            l.onSplashAdShowError(new AdError(10004, "ad not ready"));
            return;
        }
        container.addView(AdNet.box(container.getContext(), COLOR, l::onSplashAdShow, l::onSplashAdClick, () -> {
            l.onSplashAdSkip();
            l.onSplashAdClosed();
        }), new ViewGroup.LayoutParams(-1, -1));
    }
}
