/*
 * Reads appId and appKey from the extra map, builds an SDK config from them and starts the ad SDK.
 * The inherited loaded flag is then set by InitCallback2: true on success and false on failure.
 * Initialisation stops early, without changing loaded, when the context gives no Application.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import android.app.Application;
import android.content.Context;

import com.elvazo.ltadsdk.SYAdSdk;
import com.elvazo.ltadsdk.api.SYAdInitConfig;
import com.elvazo.ltsdk.adapter.imp.ads.AdLoadState;
import com.elvazo.ltsdk.utils.SdkLogger;

import java.util.HashMap;
import java.util.Objects;

public final class FangGeInitAdapter extends AdLoadState {


  public Context context;
  public String appId;
  public String appKey;

  public final void init(Context context, HashMap extra) {
    this.context = context;
    // A missing key yields an empty string. Only a key explicitly mapped to null reaches the else
    // branch, which sets loaded to false.
    Object appId = extra.getOrDefault("appId", "");
    Object appKey = extra.getOrDefault("appKey", "");
    if (appId != null && appKey != null) {
      this.appId = Objects.requireNonNullElse(appId.toString(), "");
      this.appKey = Objects.requireNonNullElse(appKey.toString(), "");
    } else {
      this.loaded = false;
      return;
    }

    SYAdInitConfig.Ext ext = new SYAdInitConfig.Ext().addExtValue("ebl_colt_csh", Boolean.FALSE);

    SYAdInitConfig config = new SYAdInitConfig.Builder()
            .setAppId(this.appId)
            .setAppSecret(this.appKey)
            .setDebug(false)
            .setExt(ext)
            .build();

    final Context appContext = this.context.getApplicationContext();
    // SYAdSdk.init takes an Application, so any other application context is logged and the SDK is
    // never started.
    if (!(appContext instanceof Application)) {
      SdkLogger.log("thread fail - 1,  need application context!");
      return;
    }
    SYAdSdk.init((Application) appContext,
            config);
    SYAdSdk.start(new InitCallback2(this));


  }

}
