package com.elvazo.ltsdk.core.load.splash;

/**
 * Events of a shown ad.
 */
public interface LTAdSplashEventListener {
    void onAdShow();

    void onAdClicked();

    void onAdSkip();

    void onClosed();

    void onAdRenderFail(int code, String message);
}
