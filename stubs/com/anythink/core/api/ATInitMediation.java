// Stand-in for the TopOn (AnyThink) mediation SDK (not served by any registry): only the members its custom adapters use.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATInitMediation {
    public abstract String getNetworkName();

    public abstract String getNetworkSDKVersion();

    public abstract void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback);

    public boolean setUserDataConsent(Context context, boolean hasConsent, boolean canUseLocation) {
        return false;
    }

    public static String getStringFromMap(Map<String, Object> map, String key) {
        Object v = map == null ? null : map.get(key);
        return v == null ? "" : v.toString();
    }

    public static int getIntFromMap(Map<String, Object> map, String key, int def) {
        try {
            return Integer.parseInt(getStringFromMap(map, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
