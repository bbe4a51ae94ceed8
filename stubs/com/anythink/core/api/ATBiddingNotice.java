// Stand-in for the TopOn (AnyThink) mediation SDK (not served by any registry): only the members its custom adapters use.
package com.anythink.core.api;

import java.util.Map;

public interface ATBiddingNotice {
    void notifyBidWin(double secondPrice, double totalPrice, Map<String, Object> extra);

    void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extra);

    void notifyBidDisplay(boolean isWinner, double displayPrice);

    Object getNativeAd();

    ATAdConst.CURRENCY getNoticePriceCurrency();

    Map<String, Object> getCustomData();

    void setCustomData(Map<String, Object> customData);
}
