// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import android.content.Context;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.LTAdtpInit;

import standin.adnet.AdNet;

/** A loaded ad: its eCPM comes from the placement id. */
public final class LMBAd {
    static final int COLOR = 0xFF2F9F6F;
    private final LMBAdEcpmInfo ecpmInfo;

    LMBAd(String placementId) {
        ecpmInfo = new LMBAdEcpmInfo(AdNet.price(placementId));
    }

    public LMBAdEcpmInfo getEcpmInfo() {
        return ecpmInfo;
    }

    static AdError check(Context context, String placementId) {
        if (!LTAdtpInit.getInstance().isStarted()) return new AdError("2001", "sdk not started");
        if (context == null) return new AdError("2002", "context is null");
        return AdNet.empty(placementId) ? new AdError("2003", "placementId is empty") : null;
    }
}
