/*
 * Receives the result of a Sigmob native unified ad load for a SigDrawAd and turns it into that
 * ad's success or failure notifications. On success it keeps the first returned ad, reports its
 * price when that price is positive, and otherwise leaves the outcome to verifyLoadResult.
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.List;

public final class SigNativeLoadListener implements WindNativeUnifiedAd.WindNativeAdLoadListener {
    public final SigDrawAd supply;

    public SigNativeLoadListener(SigDrawAd sigDrawAd) {
        this.supply = sigDrawAd;
    }

    @Override
    public void onAdLoad(List list, String s) {
        if (list == null || list.isEmpty()) {
            supply.notifyFail(0, "无广告填充:" + s);
            return;
        }
        // Only the first ad in the list is kept and cast to WindNativeAdData; any further ads are
        // ignored.
        supply.adData = (WindNativeAdData) list.get(0);
        if (supply.adData != null) {
            double ecpm = 0;
            try {
                ecpm = Double.parseDouble(supply.adData.getEcpm());
            } catch (Exception ignore) {
            }
            // A null or unparsable ecpm leaves the value at 0, which falls through to
            // verifyLoadResult. For example, an ecpm of "8.0" calls loadWithPrice(8.0) and
            // returns.
            if (ecpm > 0) {
                supply.loadWithPrice(ecpm);
                return;
            }
        }
        supply.verifyLoadResult();
    }

    @Override
    public void onAdError(WindAdError windAdError, String s) {
        // With no error object, the failure is reported with code 0 and the SDK's message string.
        if (windAdError == null) {
            supply.notifyFail(0, "广告加载失败:" + s);
        } else {
            supply.notifyFail(windAdError.getErrorCode(), windAdError.getMessage());
        }
    }
}
