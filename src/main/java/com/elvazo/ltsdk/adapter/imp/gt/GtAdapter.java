/*
 * Reads appId and appKey from the params map and starts the LtmbGtSdk singleton with the appId, an
 * empty user id, logging off and personalized ads on. InitListener later sets the inherited loaded
 * flag from the outcome.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.ads.AdLoadState;
import com.elvazo.ltsdk.gt.LtmbGtSdk;
import com.elvazo.ltsdk.gt.api.AdGainSdkConfig;

import java.util.HashMap;
import java.util.Objects;

public final class GtAdapter extends AdLoadState {
    public String appId;
    public String appKey;
    public Context context;

    public final void init2(Context context, HashMap params) {
        this.context = context;
        Object appId = params.getOrDefault("appId", "");
        Object appKey = params.getOrDefault("appKey", "");
        // getOrDefault only substitutes "" for a missing key. A key present with a null value
        // lands here and marks the adapter not loaded without starting init.
        if (appId == null || appKey == null) {
            loaded = false;
            return;
        } else {
            this.appId = Objects.requireNonNullElse(appId.toString(), "");
            this.appKey = Objects.requireNonNullElse(appKey.toString(), "");
        }
        LtmbGtSdk.getInstance().setPersonalizedAdvertisingOn(true);
        LtmbGtSdk.getInstance().init(this.context,
                new AdGainSdkConfig.Builder()
                        .appId(this.appId)
                        .userId("")
                        .showLog(false)
                        .setInitCallback(new InitListener(this))
                        .build());
    }

}
