/*
 * Receives the result of starting the third-party ad SDK and records it in the owning
 * TakuInitializer's loaded flag, true on success and false on failure, logging the app id with the
 * key masked.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import com.elvazo.ltsdk.core.tp.sdk.api.LTAdtpInit;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class TakuInitCallback implements LTAdtpInit.InitCallBack {
    public final TakuInitializer initializer;

    public TakuInitCallback(TakuInitializer initializer) {
        this.initializer = initializer;
    }

    public final void fail(String fail) {
        // the app key stays out of the log
        SdkLogger.log("taku init fail, {%s, %s}, error=%s",  initializer.appId,  "***", fail);
        initializer.loaded = false;
    }

    public final void success() {
        SdkLogger.log("taku init success, {%s, %s}",  initializer.appId,  "***");
        initializer.loaded = true;
    }
}
