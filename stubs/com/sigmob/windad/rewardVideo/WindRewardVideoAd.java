// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.rewardVideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

import standin.adnet.AdNet;

/** Shown as a coloured "Ad" box over the activity on screen; its "X" ends the video (reward earned) and closes it. */
public final class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready, loaded;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String id = request.getPlacementId();
        WindAdError e = WindAds.check(id);
        AdNet.post(() -> {
            ready = loaded = e == null;
            if (listener == null) return;
            if (e != null) listener.onRewardAdLoadError(e, id);
            else listener.onRewardAdLoadSuccess(id);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getEcpm() {
        return loaded ? String.valueOf(request.price()) : null;
    }

    public void show(HashMap<String, String> options) {
        String id = request.getPlacementId();
        Activity a = WindAds.topActivity();
        if (!ready || a == null) {
            if (listener != null) listener.onRewardAdPlayError(new WindAdError(600102, a == null ? "no activity" : "ad not ready"), id);
            return;
        }
        ready = false;
        AdNet.overlay(a, 0xFF2E8B57, () -> listener.onRewardAdPlayStart(id), () -> listener.onRewardAdClicked(id), () -> {
            listener.onRewardAdPlayEnd(id);
            listener.onRewardAdRewarded(new WindRewardInfo(true), id);
            listener.onRewardAdClosed(id);
        });
    }

    public void destroy() {
        ready = false;
    }
}
