// Stand-in for the TopOn (AnyThink) mediation SDK (not served by any registry): only the members its custom adapters use.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd cachedAd);
}
