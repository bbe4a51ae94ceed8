// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.managers.StandInAd;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAd.load(posId, listener::onNoAD, () -> {
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    /** Shows a loaded ad once. */
    public void show() {
        if (!loaded || activity.isFinishing()) return;
        loaded = false;
        StandInAd.dialog(activity, false, v -> listener.onADClicked(), listener::onADClosed);
        listener.onADOpened();
        listener.onADExposure();
    }
}
