/*
 * Extends LTBaseAd with getters for second-price figures, the bid floor, a multiplier and a profit
 * rate.
 */
package com.elvazo.sdk.adapter.base;

import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

public interface PriceAd extends LTBaseAd {

    double getEcpm2();

    double getPrice2();

    double getBidFloor();

    double getMultiplier();

    double getProfitRate();
}
