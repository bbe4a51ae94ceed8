package com.elvazo.ltsdk.adapter.imp.ltmb;

import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener;

/**
 * Passes express draw ad events to the adapter. A show is reported as showAd3 and a click as
 * startAdRequest.
 */
public final class ExpressDrawListener implements LTAdDrawNativeEventListener {
    public final DrawAdAdapter adapter;

    public ExpressDrawListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShow() {
        adapter.showAd3();
    }

    @Override
    public void onAdClicked() {
        adapter.startAdRequest();
    }

    @Override
    public void onClosed() {
        adapter.notifyClosed();
    }

    @Override
    public void onAdRenderFail(int code, String msg) {
        adapter.notifyRenderFail(code, msg);
    }
}
