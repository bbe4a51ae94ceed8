// Stand-in for the FangGe ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltadsdk.api.ad;

import android.content.Context;
import android.view.View;

import standin.adnet.AdNet;

public final class SYFeedExpressAd extends SYAd {
    private AdInteractionListener l;

    public SYFeedExpressAd(int ecpm) {
        super(ecpm);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        this.l = l;
    }

    public View render(Context c) {
        if (!valid) {
            if (l != null) l.onFeedAdRenderFail(this, invalid());
            return null;
        }
        return AdNet.box(c, COLOR, () -> {
            if (l != null) l.onFeedAdShow(this);
        }, () -> {
            if (l != null) l.onFeedAdClick(this);
        }, () -> {
            if (l != null) l.onFeedAdClose(this);
        });
    }

    public interface AdInteractionListener {
        void onFeedAdShow(SYFeedExpressAd ad);

        void onFeedAdClose(SYFeedExpressAd ad);

        void onFeedAdClick(SYFeedExpressAd ad);

        void onFeedAdRenderFail(SYFeedExpressAd ad, AdError error);
    }
}
