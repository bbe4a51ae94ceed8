// Stand-in for the FangGe ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltadsdk.api.ad;

import android.content.Context;
import android.view.View;

import standin.adnet.AdNet;

public final class SYBannerAd extends SYAd {
    private AdInteractionListener l;

    public SYBannerAd(int ecpm) {
        super(ecpm);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        this.l = l;
    }

    public View render(Context c) {
        if (!valid) {
            if (l != null) l.onBannerAdRenderFail(this, invalid());
            return null;
        }
        return AdNet.box(c, COLOR, () -> {
            if (l != null) l.onBannerAdShow(this);
        }, () -> {
            if (l != null) l.onBannerAdClick(this);
        }, () -> {
            if (l != null) l.onBannerAdClose(this);
        });
    }

    public interface AdInteractionListener {
        void onBannerAdShow(SYBannerAd ad);

        void onBannerAdClick(SYBannerAd ad);

        void onBannerAdClose(SYBannerAd ad);

        void onBannerAdRenderFail(SYBannerAd ad, AdError error);
    }
}
