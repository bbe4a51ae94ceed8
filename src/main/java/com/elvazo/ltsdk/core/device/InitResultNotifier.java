/*
 * Reports the result of SDK setup to the caller's listener on the main thread. Both methods post
 * to the main looper, set the global LTAdSdk.initSuccess flag and then call the listener. With a
 * null listener the flag is left untouched.
 */
package com.elvazo.ltsdk.core.device;

import android.os.Handler;
import android.os.Looper;

import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class InitResultNotifier {
    public final SdkInitListener listener;
    public final int appId;

    public InitResultNotifier(SdkInitListener listener, int appId) {
        this.listener = listener;
        this.appId = appId;
    }

    public final void notifySuccess() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if(listener != null) {
                LTAdSdk.initSuccess = true;
                listener.onSdkInitSuccess();
                // The log line carries the app id and a fixed version string.
                SdkLogger.log("LiteMob AD SDK Init media appId = [ %s ], SDK version = [ %s ]", appId, "2.2.7");
            }

        });
    }

    public final void notifyFailure() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if(listener != null) {
                LTAdSdk.initSuccess = false;
                listener.onSdkInitFailed(0, "初始化失败");
            }
        });
    }
}
