// Stand-in for the ToBid (Windmill) mediation SDK (not served by any registry): only the members its custom adapters use.
package com.windmill.sdk.custom;

import android.content.Context;

import java.util.Map;

public abstract class WMCustomAdapterProxy {
    public WMCustomAdapterListener listener;

    public abstract void initializeADN(Context context, Map<String, Object> serverExtra);

    public abstract String getNetworkSdkVersion();

    public abstract int baseOnToBidCustomAdapterVersion();

    public abstract void notifyPrivacyStatusChange();

    public void callInitSuccess() {
        if (listener != null) listener.onAdapterCall("callInitSuccess");
    }

    public void callInitFail(int code, String msg) {
        if (listener != null) listener.onAdapterCall("callInitFail", code, msg);
    }
}
