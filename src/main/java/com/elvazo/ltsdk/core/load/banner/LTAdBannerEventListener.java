package com.elvazo.ltsdk.core.load.banner;

/**
 * Events of a shown ad.
 */
public interface LTAdBannerEventListener {
    void onAdShow();

    void onAdClicked();

    void onClosed();

    void onAdRenderFail(int code, String message);
}
