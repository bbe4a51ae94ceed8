// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

public interface InterstitialAdListener {
    void onInterstitialAdClick();

    void onInterstitialAdClosed();

    void onInterstitialAdLoadError(AdError error);

    void onInterstitialAdLoadSuccess();

    void onInterstitialAdShow();

    void onInterstitialAdShowError(AdError error);

    void onInterstitialAdLoadCached();

    void onInterstitialAdPlayEnd();
}
