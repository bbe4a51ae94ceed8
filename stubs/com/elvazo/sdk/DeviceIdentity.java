// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/** The ids Android hands out: the Android id, the IMEI where permitted, no OAID (no provider). */
public final class DeviceIdentity {
    private static final DeviceIdentity INSTANCE = new DeviceIdentity();
    private static String userId;
    private String androidId;
    private String imei;

    public static DeviceIdentity getInstance() {
        return INSTANCE;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public void init(Context c) {
        try {
            androidId = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable ignored) {
        }
        try {
            imei = ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        } catch (Throwable ignored) {
        }
    }

    public String getOaid() {
        return null;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getImei() {
        return imei;
    }
}
