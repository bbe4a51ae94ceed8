/*
 * Reads appId and appKey from a settings map, builds a JuTuiInitConfig and starts JuTuiAdSdk
 * unless it already reports initialization complete. The outcome goes into the inherited loaded
 * flag. Any exception, including one from a null settings map, ends with loaded false.
 */
package com.elvazo.ltsdk.adapter.imp.ta;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.ads.AdLoadState;
import com.elvazo.ltsdk.ta.core.JuTuiAdSdk;
import com.elvazo.ltsdk.ta.core.JuTuiInitConfig;
import com.elvazo.ltsdk.utils.SdkLogger;

import java.util.HashMap;
import java.util.Objects;

public final class JuTuiSdkInitializer extends AdLoadState {

    public String appId;
    public String appKey;

    public final void initSdk(Context context, HashMap settings) {
        try {
            // HashMap.getOrDefault substitutes the empty string only for an absent key. A key
            // mapped to null yields null, which takes the else branch and leaves loaded false
            // without logging.
            Object appIdObj  = settings.getOrDefault("appId", "");
            Object appKeyObj = settings.getOrDefault("appKey", "");
            if (appIdObj != null && appKeyObj != null) {
                appId  = Objects.requireNonNullElse(appIdObj.toString(), "");
                appKey = Objects.requireNonNullElse(appKeyObj.toString(), "");
            } else {
                loaded = false;
                return;
            }
            // The app key is passed as the config's token.
            JuTuiInitConfig config = new JuTuiInitConfig.Builder()
                    .setEnable(false)
                    .setAppId(appId)
                    .setToken(appKey)
                    .setNeedPersonalRecommend(true)
                    .build();
            // When initialization is already complete, init is not repeated but loaded is still
            // set true, so later instances reach the same state.
            if (JuTuiAdSdk.isInitComplete()) {
                loaded = true;
                // The app key is masked in the log and only the app id is written.
                SdkLogger.log("thread success skip - 3, {%s, %s}", appId, "***");
            } else {
                JuTuiAdSdk.getInstance().init(context, config);
                loaded = true;
                SdkLogger.log("thread success - 3, {%s, %s}", appId, "***");
            }
        } catch (Exception e) {
            loaded = false;
            SdkLogger.log("thread fail - 3, {%s, %s}", appId, "***");
        }
    }
}
