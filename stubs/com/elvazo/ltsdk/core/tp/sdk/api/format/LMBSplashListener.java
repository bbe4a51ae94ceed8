// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

public interface LMBSplashListener {
    void onAdLoaded(boolean isTimeout);

    void onAdLoadFail(AdError error);

    void onAdLoadTimeout();

    void onAdShow();

    void onAdShowFail(AdError error);

    void onAdClick();

    void onAdClose(LMBSplashAdExtraInfo info);

    void onDeeplinkCallback(boolean success);
}
