// Stand-in for the TopOn (AnyThink) mediation SDK (not served by any registry): only the members its custom adapters use.
// Common part of the Custom*Adapter bases; the host sets mLoadListener and, for a bid, mBiddingListener before calling.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    public ATCustomLoadListener mLoadListener;
    public ATBiddingListener mBiddingListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        return false;
    }

    public void destory() {
    }

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkName();

    public abstract String getNetworkSDKVersion();

    public ATInitMediation getMediationInitManager() {
        return null;
    }

    public boolean setUserDataConsent(Context context, boolean hasConsent, boolean canUseLocation) {
        return false;
    }

    public void notifyATLoadFail(String code, String msg) {
        if (mLoadListener != null) mLoadListener.onAdLoadError(code, msg);
    }
}
