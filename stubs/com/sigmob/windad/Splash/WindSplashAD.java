// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.Splash;

import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import standin.adnet.AdNet;

/** Shown into the given container as a coloured "Ad" box; its "X" is the skip button. */
public final class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready, loaded;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        String id = request.getPlacementId();
        WindAdError e = WindAds.check(id);
        AdNet.post(() -> {
            ready = loaded = e == null;
            if (e != null) listener.onSplashAdLoadFail(e, id);
            else listener.onSplashAdLoadSuccess(id);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getEcpm() {
        return loaded ? String.valueOf(request.price()) : null;
    }

    public void show(ViewGroup container) {
        String id = request.getPlacementId();
        if (!ready || container == null) {
            listener.onSplashAdShowError(new WindAdError(600102, "ad not ready"), id);
            return;
        }
        ready = false;
        container.addView(AdNet.box(container.getContext(), 0xFF2E8B57, () -> listener.onSplashAdShow(id),
                () -> listener.onSplashAdClick(id), () -> {
                    listener.onSplashAdSkip(id);
                    listener.onSplashAdClose(id);
                }), new ViewGroup.LayoutParams(-1, -1));
    }

    public void destroy() {
        ready = false;
    }
}
