/*
 * Receives the SDK's init result for a GtAdapter and logs it with the appId and a literal *** in
 * the last slot. It sets the adapter's loaded flag to true on success or false on failure.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import com.elvazo.ltsdk.gt.api.InitCallback;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class InitListener implements InitCallback {
    public final GtAdapter adapter;

    public InitListener(GtAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onFail(int code, String message) {
        SdkLogger.log("thread fail - 2; {%s; %s; %s; %s}", new Object[]{code, message, this.adapter.appId, "***"});
        this.adapter.loaded = false;
    }

    @Override
    public final void onSuccess() {
        SdkLogger.log("thread success - 2,  {%s; %s}", new Object[]{this.adapter.appId, "***"});
        this.adapter.loaded = true;
    }
}
