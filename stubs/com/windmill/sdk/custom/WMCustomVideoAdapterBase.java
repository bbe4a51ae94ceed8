// Stand-in for the ToBid (Windmill) mediation SDK (not served by any registry): only the members its custom adapters use.
// Common part of the interstitial and reward bases.
package com.windmill.sdk.custom;

import android.app.Activity;

import com.windmill.sdk.base.WMAdapterError;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomVideoAdapterBase extends WMCustomAdapterBase {
    public abstract void showAd(Activity activity, HashMap<String, String> userData, Map<String, Object> localExtra);

    public void callLoadSuccess() {
        call("callLoadSuccess");
    }

    public void callVideoAdShow() {
        call("callVideoAdShow");
    }

    public void callVideoAdClick() {
        call("callVideoAdClick");
    }

    public void callVideoAdClosed() {
        call("callVideoAdClosed");
    }

    public void callVideoAdPlayError(WMAdapterError error) {
        call("callVideoAdPlayError", error);
    }
}
