/*
 * Handles the outcome of a native ad load for DrawAdAdapter. A failure becomes notifyFail with an
 * integer code. A success stores the ad on the owner and then either reports its eCPM through
 * loadWithPrice or falls back to verifyLoadResult.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNativeAd;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNativeLoadListener;

public final class TakuNativeLoadListener implements LMBNativeLoadListener {
    public final DrawAdAdapter owner;

    public TakuNativeLoadListener(DrawAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoadFail(AdError error) {
        // Non-numeric error codes become 0 with the SDK message kept; a null error uses a fixed
        // message.
        if(error != null){
            try {
                owner.notifyFail(Integer.parseInt(error.getCode()), error.getErrorInfo());
            } catch (Exception e) {
                owner.notifyFail(0, error.getErrorInfo());
            }
        }else{
            owner.notifyFail(0, "native ad load fail");
        }
    }

    @Override
    public final void onAdLoaded(LMBNativeAd nativeAd) {
        // The ad is stored before any price check, so the owner holds it even when the load ends
        // in verifyLoadResult, and a null ad is stored as null.
        owner.nativeAd = nativeAd;
        if (owner.nativeAd != null) {
            if (owner.nativeAd.getLMBAd() != null) {
                if (owner.nativeAd.getLMBAd().getEcpmInfo() != null) {
                    double ecpm = owner.nativeAd.getLMBAd().getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT);
                    if (ecpm > 0) {
                        owner.loadWithPrice(owner.nativeAd.getLMBAd().getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT));
                        return;
                    }
                }
            }
        }
        owner.verifyLoadResult();
    }
}
