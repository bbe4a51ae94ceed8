package com.elvazo.ltsdk.adapter.imp.ltmb;

import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener;

/**
 * Passes express draw ad events to the adapter. A show is reported as reportAdShow and a click as
 * reportAdClick.
 */
public final class ExpressDrawListener implements LTAdDrawNativeEventListener {
    public final DrawAdAdapter adapter;

    public ExpressDrawListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShow() {
        adapter.reportAdShow();
    }

    @Override
    public void onAdClicked() {
        adapter.reportAdClick();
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
