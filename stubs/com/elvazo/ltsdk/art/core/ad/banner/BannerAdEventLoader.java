// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvazo.ltsdk.art.core.AdSdk;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.MsAd;
import com.elvazo.ltsdk.art.core.loader.InteractionListener;
import com.elvazo.ltsdk.art.core.utils.AdError;

import standin.adnet.AdNet;

public final class BannerAdEventLoader {
    private final Activity activity;
    private final LtAdSlot slot;
    private final BannerAdLoadListener l;
    private Banner ad;

    public BannerAdEventLoader(Activity activity, LtAdSlot slot, BannerAdLoadListener l) {
        this.activity = activity;
        this.slot = slot;
        this.l = l;
    }

    public void loadAd() {
        AdError e = AdSdk.check(activity, slot);
        AdNet.post(() -> {
            if (e != null) {
                l.onLoadFail(e);
                return;
            }
            ad = new Banner(slot);
            l.onLoadSuccess(ad);
            l.onRenderSuccess(ad);
        });
    }

    public void destroy() {
        if (ad != null) ad.destroy();
    }

    private static final class Banner extends MsAd implements IBannerAd {
        private InteractionListener il;

        Banner(LtAdSlot slot) {
            super(slot);
        }

        @Override
        public void setInteractionListener(InteractionListener l) {
            il = l;
        }

        @Override
        public void showAd(ViewGroup container) {
            container.addView(AdNet.box(container.getContext(), COLOR, () -> {
                if (il != null) il.onAdExposure();
            }, () -> {
                if (il != null) il.onAdClicked();
            }, () -> {
                if (il != null) il.onAdClosed();
            }), new ViewGroup.LayoutParams(-1, -2));
        }
    }
}
