// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.splash;

public interface SplashInteractionListener {
    void onTimeOver();

    void onAdClosed();

    void onAdExposure();

    void onAdClicked();

    void onSkip();

    void onTick(long millisUntilFinished);
}
