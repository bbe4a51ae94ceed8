/*
 * Initialises the ad SDK from a parameter map, and records in the inherited loaded flag whether
 * that happened.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.ads.AdLoadState;
import com.elvazo.ltsdk.art.core.AdSdk;
import com.elvazo.ltsdk.art.core.LtAdConfig;

import java.util.HashMap;
import java.util.Objects;

public final class SdkInitializer extends AdLoadState {

    public String appId;

    public final void initialize(Context context, HashMap params) {
        // Missing keys default to empty strings, so only a key explicitly mapped to null takes the
        // early return with loaded set to false.
        Object appIdObj = params.getOrDefault("appId", "");
        Object appKeyObj = params.getOrDefault("appKey", "");
        if (appIdObj == null || appKeyObj == null) {
            loaded = false;
            return;
        }
        this.appId = Objects.requireNonNullElse(appIdObj.toString(), "");
        // The app key is read but not passed to the SDK config.
        String appKey = Objects.requireNonNullElse(appKeyObj.toString(), "");
        // Builds the config from the app id alone. The state is marked loaded only after init
        // returns.
        AdSdk.init(context, new LtAdConfig.Builder().appId(appId)
                .enableDebug(true).build());
        loaded = true;
    }
}
