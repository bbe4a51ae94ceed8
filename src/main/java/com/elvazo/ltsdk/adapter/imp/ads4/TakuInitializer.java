/*
 * Starts the third-party ad SDK from an argument map and tracks the outcome in the loaded flag
 * inherited from AdLoadState. init reads appId and appKey, limits which device data the SDK may
 * upload, builds the init config, initializes the shared LTAdtpInit instance and then starts it
 * with a TakuInitCallback. That callback sets loaded once the SDK answers. A null value or an
 * exception leaves loaded false.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import android.content.Context;

import com.elvazo.ltsdk.core.tp.sdk.api.LMBInitConfig;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBUserDeviceInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.LTAdtpInit;
import com.elvazo.ltsdk.adapter.imp.ads.AdLoadState;
import com.elvazo.ltsdk.utils.SdkLogger;

import java.util.HashMap;
import java.util.Objects;

public final class TakuInitializer extends AdLoadState {
    public Context context;
    public String appId;
    public String appKey;

    public final void init(Context context, HashMap args) {
        this.context = context;
        // A missing key yields an empty string, but a key mapped to null passes through as null,
        // and the check below then returns with loaded false.
        Object appIdObj = args.getOrDefault("appId", "");
        Object appKeyObj = args.getOrDefault("appKey", "");
        if (appIdObj == null || appKeyObj == null) {
            loaded = false;
            return;
        }
        appId = Objects.requireNonNullElse(appIdObj.toString(), "");
        appKey = Objects.requireNonNullElse(appKeyObj.toString(), "");
        try {
            LTAdtpInit tpInit = LTAdtpInit.getInstance();
            tpInit.getSetting().deniedUploadDeviceInfo(new String[]{"device_minor_data_deny", "screen"});
            LMBUserDeviceInfo deviceInfo = new LMBUserDeviceInfo();
            tpInit.getSetting().setUserDeviceInfo(deviceInfo);
            LMBInitConfig.Builder configBuilder = new LMBInitConfig.Builder(appId, appKey);
            LMBInitConfig build = configBuilder.build();
            tpInit.init(this.context, build);
            // On this path loaded is set only through the callback given to start, so until the
            // SDK answers it keeps whatever value it had before.
            tpInit.start(new TakuInitCallback(this));
        } catch (Exception e) {
            // the app key stays out of the log
            SdkLogger.log("taku init exception, {%s, %s}", appId, "***");
            loaded = false;
        }
    }

}
