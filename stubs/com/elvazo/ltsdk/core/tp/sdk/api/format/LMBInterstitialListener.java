// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

public interface LMBInterstitialListener {
    void onAdClick();

    void onAdClose();

    void onAdLoadFail(AdError error);

    void onAdLoaded();

    void onAdShow();

    void onAdShowFail(AdError error);

    void onAdVideoEnd();

    void onAdVideoStart();

    void onDeeplinkCallback(boolean success);
}
