// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.elvazo.ltsdk.gt.LtmbGtSdk;

import java.util.HashMap;
import java.util.Map;

/** The SDK's settings at their defaults; refresh() marks the install in preferences and tells a first run. */
public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();
    private boolean newInstall;

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public static Map<String, Object> getSharedConfig() {
        Map<String, Object> m = new HashMap<>();
        m.put("sdk_ver", LtmbGtSdk.getVersionName());
        m.put("os", "android");
        return m;
    }

    public Map<String, Object> getDeviceConfig() {
        Map<String, Object> m = new HashMap<>();
        m.put("osv", Build.VERSION.RELEASE);
        m.put("api", Build.VERSION.SDK_INT);
        m.put("brand", Build.BRAND);
        m.put("model", Build.MODEL);
        return m;
    }

    public Map<String, Object> getAppConfig() {
        Map<String, Object> m = new HashMap<>();
        LtmbGtSdk sdk = LtmbGtSdk.getInstance();
        m.put("app_id", sdk.getAppId());
        if (sdk.getContext() != null) m.put("pkg", sdk.getContext().getPackageName());
        return m;
    }

    public void refresh() {
        Context c = LtmbGtSdk.getInstance().getContext();
        if (c == null) return;
        SharedPreferences sp = c.getSharedPreferences("adgain_settings", Context.MODE_PRIVATE);
        newInstall = !sp.contains("install_ts");
        if (newInstall) sp.edit().putLong("install_ts", System.currentTimeMillis()).apply();
    }

    public boolean isNewInstall() {
        return newInstall;
    }

    public int getShowDialog() {
        return 0;
    }

    public int getAddAppPos() {
        return 0;
    }

    public boolean isReportEnabled() {
        return true;
    }
}
