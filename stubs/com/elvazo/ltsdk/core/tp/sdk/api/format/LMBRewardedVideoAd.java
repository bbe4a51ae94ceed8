// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

import standin.adnet.AdNet;

/** The stand-in has no video: once shown, the video counts as played through and the reward is given. */
public final class LMBRewardedVideoAd {
    private final Context context;
    private final String placementId;
    private LMBRewardVideoListener l;
    private LMBAd ad;

    public LMBRewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setListener(LMBRewardVideoListener l) {
        this.l = l;
    }

    public void load() {
        AdError e = LMBAd.check(context, placementId);
        AdNet.post(() -> {
            if (e == null) ad = new LMBAd(placementId);
            if (l == null) return;
            if (e != null) l.onAdLoadFail(e);
            else l.onAdLoaded();
        });
    }

    public LMBAd getLMBAd() {
        return ad;
    }

    public void show(Activity a) {
        if (ad == null) {
            if (l != null) l.onAdPlayFailed(new AdError("2004", "ad not loaded"));
            return;
        }
        AdNet.overlay(a, LMBAd.COLOR, () -> {
            if (l == null) return;
            l.onAdPlayStart();
            AdNet.post(() -> {
                l.onAdPlayEnd();
                l.onAdReward();
            });
        }, () -> {
            if (l != null) l.onAdClick();
        }, () -> {
            if (l != null) l.onAdClose();
        });
    }

    public void onDestroy() {
        ad = null;
    }
}
