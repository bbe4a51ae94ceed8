/*
 * Relays splash presenter events to LtmbSplashAdapter. Show and click pass an empty string as
 * their argument, and render failure, skip and close are forwarded unchanged.
 */
package com.elvazo.ltsdk.adapter.imp.ltmb.v2;

import com.elvazo.ltsdk.core.load.splash.LTAdSplashEventListener;

public final class LtmbSplashEventListener implements LTAdSplashEventListener {

    public final LtmbSplashAdapter adapter;

    public LtmbSplashEventListener(LtmbSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShow() {
        // The empty string is the only value this listener ever passes to reportAdShow and
        // reportAdClick.
        adapter.reportAdShow("");
    }

    @Override
    public void onAdRenderFail(int code, String msg) {
        adapter.notifyRenderFail(code, msg);
    }

    @Override
    public void onAdClicked() {
        adapter.reportAdClick("");
    }

    /**
     * Skip and close are separate callbacks, so a skip does not report a close by itself.
     */
    @Override
    public void onAdSkip() {
        adapter.notifySkip();
    }

    @Override
    public void onClosed() {
        adapter.notifyClosed();
    }
}
