/*
 * Receives the result of starting the Sigmob SDK after init, and reaches SigSdkInitializer through
 * the SigInitListener that created it. Success logs the app id and key and sets loaded to true,
 * and failure clears loaded and logs the same values.
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import com.elvazo.ltsdk.utils.SdkLogger;
import com.sigmob.windad.OnStartListener;

public final class SigStartListener implements OnStartListener {

    public final SigInitListener initListener;

    public SigStartListener(SigInitListener initListener) {
        this.initListener = initListener;
    }


    @Override
    public void onStartSuccess() {
        SdkLogger.log("thread success - 4, {%s, %s}", initListener.adapter.appId, initListener.adapter.appKey);
        initListener.adapter.loaded = true;
    }

    @Override
    public void onStartFail(String s) {
        initListener.adapter.loaded = false;
        SdkLogger.log("thread fail - 4, {%s, %s}", initListener.adapter.appId, initListener.adapter.appKey);
    }
}
