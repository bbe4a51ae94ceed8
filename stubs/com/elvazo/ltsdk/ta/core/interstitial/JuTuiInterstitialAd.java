// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.core.interstitial;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.ta.core.JuTuiAdSlot;
import com.elvazo.ltsdk.ta.core.JuTuiBaseAd;

import standin.adnet.AdNet;

/** Shown as a coloured "Ad" box over the activity; its "X" dismisses it. */
public final class JuTuiInterstitialAd extends JuTuiBaseAd {
    public JuTuiInterstitialAd(Context context, JuTuiAdSlot slot, JuTuiInterstitialListener listener) {
        super(slot, listener);
    }

    public void show(Activity activity) {
        if (startShow(activity != null)) {
            AdNet.overlay(activity, COLOR, listener::onAdPresent, listener::onAdClicked, listener::onAdDismissed);
        }
    }
}
