package com.elvazo.ltsdk.core.load.interstitial;

/**
 * Events of a shown ad.
 */
public interface LTAdInterstitialEventListener {
    void onAdShow();

    void onAdClicked();

    void onClosed();

    void onAdRenderFail(int code, String message);
}
