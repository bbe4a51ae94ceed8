// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.core;

import com.elvazo.ltsdk.ta.core.modle.AdError;

import standin.adnet.AdNet;

/** Load and validity shared by the ad types: one ad with the slot's price, valid until shown or destroyed. */
public abstract class JuTuiBaseAd {
    protected static final int COLOR = 0xFFB8860B;
    protected final JuTuiAdSlot slot;
    protected final JuTuiAdListener listener;
    protected boolean valid;

    protected JuTuiBaseAd(JuTuiAdSlot slot, JuTuiAdListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        AdError e = JuTuiAdSdk.check(slot);
        AdNet.post(() -> {
            valid = e == null;
            if (listener == null) return;
            if (e != null) listener.onNoAd(e);
            else {
                int price = slot.price();
                listener.onAdLoaded(() -> price);
                onCached();
            }
        });
    }

    protected void onCached() {
    }

    public boolean isValid() {
        return valid;
    }

    public void destroy() {
        valid = false;
    }

    /** False (after onShowError) when the ad can't be shown. */
    protected boolean startShow(boolean canShow) {
        if (!valid || !canShow) {
            if (listener != null) listener.onShowError(new AdError(40003, valid ? "no container" : "ad not valid"));
            return false;
        }
        valid = false;
        return true;
    }
}
