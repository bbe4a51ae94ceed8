/*
 * Event listener set on an express ad's NativeAdData before its feed view is shown. It reports
 * clicks, exposure and closing to the NativeDrawAdapter. Render errors become notifyRenderFail
 * with the error's code and message, or with code 0 and a fixed text when the error is null.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import android.view.View;

import com.elvazo.ltsdk.gt.api.AdError;
import com.elvazo.ltsdk.gt.api.NativeAdAllEventListener;

public final class NativeFeedEventListener implements NativeAdAllEventListener {
    public final NativeDrawAdapter adapter;

    public NativeFeedEventListener(NativeDrawAdapter adapter) {
        this.adapter = adapter;
    }


    public final void onAdClicked() {
        adapter.reportAdClick();
    }


    public final void onAdClose(View view) {
        adapter.notifyClosed();
    }


    public final void onAdExposed() {
        adapter.reportAdShow();
    }


    public final void onAdRenderFail(AdError adError) {
        if (adError != null) {
            adapter.notifyRenderFail(adError.getErrorCode(), adError.getMessage());
        } else {
            adapter.notifyRenderFail(0, "渲染失败");
        }
    }
}
