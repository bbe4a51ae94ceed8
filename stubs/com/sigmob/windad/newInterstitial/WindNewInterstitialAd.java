// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.newInterstitial;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

import standin.adnet.AdNet;

/** Shown as a coloured "Ad" box over the activity on screen; its "X" closes it. */
public final class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;
    private boolean ready, loaded;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String id = request.getPlacementId();
        WindAdError e = WindAds.check(id);
        AdNet.post(() -> {
            ready = loaded = e == null;
            if (listener == null) return;
            if (e != null) listener.onInterstitialAdLoadError(e, id);
            else listener.onInterstitialAdLoadSuccess(id);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * In this stub the eCPM comes from the request's own options or placement id through
     * WindAds.price, not from a bid returned by Sigmob's ad server as in the real SDK.
     */
    public String getEcpm() {
        return loaded ? String.valueOf(request.price()) : null;
    }

    public void show(HashMap<String, String> options) {
        String id = request.getPlacementId();
        Activity a = WindAds.topActivity();
        if (!ready || a == null) {
            if (listener != null) listener.onInterstitialAdShowError(new WindAdError(600102, a == null ? "no activity" : "ad not ready"), id);
            return;
        }
        ready = false;
        AdNet.overlay(a, 0xFF2E8B57, () -> listener.onInterstitialAdShow(id), () -> listener.onInterstitialAdClicked(id),
                () -> listener.onInterstitialAdClosed(id));
    }

    public void destroy() {
        ready = false;
    }
}
