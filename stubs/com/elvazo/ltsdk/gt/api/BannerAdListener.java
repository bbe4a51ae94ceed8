// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

public interface BannerAdListener {
    void onBannerAdClick();

    void onBannerAdClosed();

    void onBannerAdLoadError(AdError error);

    void onBannerAdLoadSuccess();

    void onBannerAdShow();

    void onBannerAdShowError(AdError error);
}
