package com.elvazo.ltsdk.adapter.imp.ltmb;

import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialEventListener;

/**
 * 插页 广告事件监听器
 */
public final class InterstitialEventListener implements LTAdInterstitialEventListener  {
    public final LtmbInterstitialAdapter adapter;

    public InterstitialEventListener(LtmbInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShow() {
        // A show is reported as InterstitialAdBase.reportAdShow, while the draw listeners use DrawAdBase.reportAdShow. A click is reported
        // as reportAdClick, the same as in the draw listeners.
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
