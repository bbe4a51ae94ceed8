/*
 * Records the outcome of the ad SDK start in FangGeInitAdapter's inherited loaded flag, true on
 * success and false on failure, and logs the app id and key with it.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltadsdk.api.SYAdSdkInitCallback;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class InitCallback2 implements SYAdSdkInitCallback {
    public final FangGeInitAdapter adapter;

    public InitCallback2(FangGeInitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSuccess() {
        adapter.loaded = true;
        SdkLogger.log("thread success - 1,  {%s; %s}", adapter.appId, adapter.appKey);
    }

    @Override
    public final void onFail(int code, String message) {
        SdkLogger.log("thread fail - 1 ; {%s; %s; %s; %s}", code, message, adapter.appId, adapter.appKey);
        adapter.loaded = false;
    }
}
