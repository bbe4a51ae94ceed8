package com.elvazo.ltsdk.core.load.draw;

/**
 * Events of a shown ad.
 */
public interface LTAdDrawNativeEventListener {
    void onAdShow();

    void onAdClicked();

    void onClosed();

    void onAdRenderFail(int code, String message);
}
