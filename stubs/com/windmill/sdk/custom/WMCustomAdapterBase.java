// Stand-in for the ToBid (Windmill) mediation SDK (not served by any registry): only the members its custom adapters use.
// Common part of the format adapter bases; the host sets listener and biddingType (1 = client bidding).
package com.windmill.sdk.custom;

import android.content.Context;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public abstract class WMCustomAdapterBase {
    public WMCustomAdapterListener listener;
    public int biddingType;

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract boolean isReady();

    public abstract void destroyAd();

    public int getBiddingType() {
        return biddingType;
    }

    protected void call(String method, Object... args) {
        if (listener != null) listener.onAdapterCall(method, args);
    }

    public void callLoadFail(WMAdapterError error) {
        call("callLoadFail", error);
    }

    public void callLoadBiddingSuccess(BidPrice price) {
        call("callLoadBiddingSuccess", price);
    }
}
