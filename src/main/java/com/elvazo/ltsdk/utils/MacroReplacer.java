/*
 * Fills tracking-URL placeholders with click and timing values from AdReportData, turning each
 * value into text with String.valueOf. The duration, deep-link result and reason, and _SLD_
 * placeholders always become 0 whatever the data holds.
 */
package com.elvazo.ltsdk.utils;

import com.elvazo.ltsdk.core.report.AdReportData;

public abstract class MacroReplacer {
    public static String replaceMacros(String url, AdReportData data) {
        // Each replace rewrites every occurrence across the whole string, so order matters only
        // where one placeholder contains another. Example: "d=_DUR_MS_" becomes "d=0", but if
        // _DUR_ ran first it would become "d=0MS_". A null url or data throws
        // NullPointerException.
        return url.replace("_DOWNX_", String.valueOf(data.downX))
                .replace("_DOWNY_", String.valueOf(data.downY))
                .replace("_DP_UP_X_", String.valueOf(data.upX))
                .replace("_DP_UP_Y_", String.valueOf(data.upY))
                .replace("_ABS_DX_", String.valueOf(data.absDx))
                .replace("_ABS_DY_", String.valueOf(data.absDy))
                .replace("_ABS_UX_", String.valueOf(data.absUx))
                .replace("_ABS_UY_", String.valueOf(data.absUy))
                .replace("_SLOTX_", String.valueOf(data.slotX))
                .replace("_SLOTY_", String.valueOf(data.slotY))
                .replace("_MTS_", String.valueOf(data.timeMillis))
                .replace("_TS_", String.valueOf(data.timeSeconds))
                .replace("_CLICKAREA_", String.valueOf(data.clickArea))
                .replace("_DOWN_MS_", String.valueOf(data.downMs))
                .replace("_UP_MS_", String.valueOf(data.upMs))
                // _DUR_MS_ must go before _DUR_, which is its prefix
                .replace("_DUR_MS_", String.valueOf(0L))
                .replace("_DUR_", String.valueOf(0L))
                .replace("_DP_RESULT_", String.valueOf(0))
                .replace("_DP_REASON_", String.valueOf(0))
                .replace("_AUCTION_PRICE_AES_", String.valueOf(data.auctionPriceAes))
                .replace("_SLD_", String.valueOf(0))
                .replace("_DS_", String.valueOf(data.ds))
                .replace("_CLICK_ELEMENT_", String.valueOf(data.clickElement));
    }
}
