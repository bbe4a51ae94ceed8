/*
 * Starts the ad SDK from a map of settings. It reads appId and appKey and builds a config that
 * uses the id as the media id and the key as the media secret, with debug turned on. It then calls
 * init with an InitCallback2, which later sets loaded from the result. Missing keys become empty
 * strings.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.ads.AdLoadState;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgSDKConfig;
import com.elvazo.ltsdk.utils.SdkLogger;

import java.util.HashMap;
import java.util.Objects;

public final class SdkInitAdapter extends AdLoadState {
    public String appId;
    public String appKey;
    public Context context;

    public final void initSdk(Context context, HashMap map) {
        this.context = context;
        Object object = map.getOrDefault("appId", "");
        Object object2 = map.getOrDefault("appKey", "");
        // Only explicit null values reach the else branch, and init is then not run.
        if (object != null && object2 != null) {
            this.appId = Objects.requireNonNullElse(object.toString(), "");
            this.appKey = Objects.requireNonNullElse(object2.toString(), "");
        } else {
            this.loaded = false;
            return;
        }
        // The id is logged in clear, but the key is replaced by a mask.
        SdkLogger.log("thread - 6 - id=%s, key=%s", this.appId, "***");
        PtgSDKConfig ptgSDKConfig = new PtgSDKConfig.Builder().setAppName("").setMediaId(this.appId).setMediaSecret(this.appKey).setDebug(true).build();
        // Returns before the outcome is known; loaded is set only when InitCallback2 is called
        // back.
        PtgAdSdk.init(this.context, ptgSDKConfig, new InitCallback2(this));
    }
}
