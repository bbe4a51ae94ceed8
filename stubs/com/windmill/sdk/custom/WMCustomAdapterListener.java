// Stand-in for the ToBid (Windmill) mediation SDK (not served by any registry): only the members its custom adapters use.
// The host sets one on an adapter; every call*() of the adapter reaches it by name with its arguments.
package com.windmill.sdk.custom;

public interface WMCustomAdapterListener {
    void onAdapterCall(String method, Object... args);
}
