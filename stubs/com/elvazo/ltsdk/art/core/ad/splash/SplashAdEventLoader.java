// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.art.core.AdSdk;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.MsAd;
import com.elvazo.ltsdk.art.core.utils.AdError;

import standin.adnet.AdNet;

/** The "X" corner of the splash is its skip button: it skips, then closes. */
public final class SplashAdEventLoader {
    private final Context context;
    private final LtAdSlot slot;
    private final SplashAdLoadListener l;
    public final int timeoutMs;

    public SplashAdEventLoader(Context context, LtAdSlot slot, SplashAdLoadListener l, int timeoutMs) {
        this.context = context;
        this.slot = slot;
        this.l = l;
        this.timeoutMs = timeoutMs;
    }

    public void loadAd() {
        AdError e = AdSdk.check(context, slot);
        AdNet.post(() -> {
            if (e != null) {
                l.onLoadFail(e);
                return;
            }
            Splash ad = new Splash(slot);
            l.onLoadSuccess(ad);
            l.onRenderSuccess(ad);
        });
    }

    private static final class Splash extends MsAd implements ISplashAd {
        private SplashInteractionListener il;

        Splash(LtAdSlot slot) {
            super(slot);
        }

        @Override
        public void setInteractionListener(SplashInteractionListener l) {
            il = l;
        }

        @Override
        public void showAd(ViewGroup container) {
            container.addView(AdNet.box(container.getContext(), COLOR, () -> {
                if (il != null) il.onAdExposure();
            }, () -> {
                if (il != null) il.onAdClicked();
            }, () -> {
                if (il == null) return;
                il.onSkip();
                il.onAdClosed();
            }), new ViewGroup.LayoutParams(-1, -1));
        }
    }
}
