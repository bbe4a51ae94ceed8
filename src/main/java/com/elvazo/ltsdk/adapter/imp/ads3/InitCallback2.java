/*
 * Records the SDK init result on its SdkInitAdapter by setting loaded to true on success and false
 * on failure. Both paths log the app id with the second value masked, and the failure code and
 * message are not kept.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class InitCallback2
implements PtgAdSdk.Callback {
    public final SdkInitAdapter adapter;

    public InitCallback2(SdkInitAdapter sdkInitAdapter) {
        this.adapter = sdkInitAdapter;
    }

    @Override
    public final void fail(int n, String string) {
        SdkLogger.log("thread fail - 6,  {%s; %s}", this.adapter.appId, "***");
        this.adapter.loaded = false;
    }

    @Override
    public final void success() {
        this.adapter.loaded = true;
        SdkLogger.log("thread success - 6,  {%s; %s}", this.adapter.appId, "***");
    }
}
