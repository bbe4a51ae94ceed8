/*
 * Passes interaction events of a shown native ad on to its DrawAdAdapter owner: clicks, shows and
 * closes go to the matching reports, and a show failure becomes a render failure.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNativeAdListener;

public final class TakuNativeAdListener implements LMBNativeAdListener {
    public final DrawAdAdapter owner;

    public TakuNativeAdListener(DrawAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClick() {
        owner.reportAdClick();
    }

    @Override
    public final void onAdClosed() {
        owner.notifyClosed();
    }

    @Override
    public final void onAdShow() {
        owner.reportAdShow();
    }

    @Override
    public final void onDeeplinkCallback(boolean result) {

    }

    @Override
    public final void onShowFailed(AdError error) {
        if(error != null){
            // The SDK's error code is not parsed here, so every show failure is reported with code
            // 0 and only the message kept; a null error reports nothing.
            owner.notifyRenderFail(0, error.getErrorInfo());
        }
    }
}
