// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.core.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.ta.core.JuTuiAdSlot;
import com.elvazo.ltsdk.ta.core.JuTuiBaseAd;

import standin.adnet.AdNet;

/** Shown into the container as a coloured "Ad" box; its "X" dismisses it. */
public final class JuTuiSplashAd extends JuTuiBaseAd {
    public JuTuiSplashAd(Context context, JuTuiAdSlot slot, JuTuiSplashListener listener) {
        super(slot, listener);
    }

    public void show(ViewGroup container) {
        if (startShow(container != null)) {
            container.addView(AdNet.box(container.getContext(), COLOR, listener::onAdPresent, listener::onAdClicked,
                    listener::onAdDismissed), new ViewGroup.LayoutParams(-1, -1));
        }
    }
}
