// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

public interface SplashAdListener {
    void onSplashAdLoadSuccess();

    void onSplashAdLoadError(AdError error);

    void onSplashAdShow();

    void onSplashAdShowError(AdError error);

    void onSplashAdClick();

    void onSplashAdSkip();

    void onSplashAdClosed();
}
