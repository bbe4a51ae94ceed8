// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.StandInAd;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        StandInAd.onAttach(this, () -> {
            if (getChildCount() > 0) listener.onADExposure();
        });
    }

    public void loadAD() {
        StandInAd.load(posId, listener::onNoAD, () -> {
            removeAllViews();
            StandInAd.fill(this, v -> listener.onADClicked(), "×", v -> {
                removeAllViews();
                listener.onADClosed();
            });
            listener.onADReceive();
            if (isAttachedToWindow()) listener.onADExposure();
        });
    }

    /**
     * This only clears the box; the real SDK's destroy also releases the loaded ad.
     */
    public void destroy() {
        removeAllViews();
    }
}
