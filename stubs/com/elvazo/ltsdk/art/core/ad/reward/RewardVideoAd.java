// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.reward;

import android.app.Activity;

import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.MsAd;

import java.util.HashMap;

import standin.adnet.AdNet;

/** The stand-in has no video: once shown, the video counts as played through and the reward is given. */
public final class RewardVideoAd extends MsAd {
    private RewardInteractionListener il;

    RewardVideoAd(LtAdSlot slot) {
        super(slot);
    }

    public void setInteractionListener(RewardInteractionListener l) {
        il = l;
    }

    public void showAd(Activity a) {
        AdNet.overlay(a, COLOR, () -> {
            if (il == null) return;
            il.onAdExposure();
            AdNet.post(() -> il.onReward(new HashMap<>()));
        }, () -> {
            if (il != null) il.onAdClicked();
        }, () -> {
            if (il != null) il.onAdClosed();
        });
    }
}
