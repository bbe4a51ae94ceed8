// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;

public final class LMBAdEcpmInfo {
    private final double cents;

    LMBAdEcpmInfo(double cents) {
        this.cents = cents;
    }

    public double getEcpm(LMBAdConst.CURRENCY currency) {
        return currency == LMBAdConst.CURRENCY.RMB_CENT ? cents : cents / 100;
    }
}
