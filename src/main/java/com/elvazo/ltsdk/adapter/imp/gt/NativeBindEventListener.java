/*
 * Event listener passed to bindViewForInteraction when NativeDrawAdapter shows a self-rendered ad
 * through its holder. Clicks, exposures, closes and render failures go to that adapter, and a null
 * error is reported as code 0 with a fixed message.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import android.view.View;

import com.elvazo.ltsdk.gt.api.AdError;
import com.elvazo.ltsdk.gt.api.NativeAdAllEventListener;

public final class NativeBindEventListener implements NativeAdAllEventListener {

    public final NativeDrawAdapter adapter;

    public NativeBindEventListener(NativeDrawAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked() {
        adapter.reportAdClick();
    }

    @Override
    public final void onAdClose(View view) {
        adapter.notifyClosed();
    }

    @Override
    public final void onAdExposed() {
        adapter.reportAdShow();
    }

    @Override
    public final void onAdRenderFail(AdError adError) {
        if (adError != null) {
            adapter.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
        } else {
            adapter.notifyRenderFail(0, "渲染失败");
        }
    }
}
