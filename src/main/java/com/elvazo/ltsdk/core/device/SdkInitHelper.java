/*
 * Runs SDK setup in stages: initWithOaid finds an Application, makes sure an OAID has been fetched
 * once, and then postInit moves to the main thread. There saveUserAgentAndStart stores the WebView
 * user agent and hands over to SdkInitStarter. When no OAID is stored yet, the stage after OAID
 * registration is reached through OaidRegisterCallback, which calls postInit itself.
 */
package com.elvazo.ltsdk.core.device;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;

import com.elvazo.ltsdk.core.CoreStrings;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.dev.sm.oaid.DeviceIdentifier;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.AppContextHolder;
import com.elvazo.ltsdk.utils.SpHelper;

public abstract class SdkInitHelper {

    public static void postInit(Context context, int appId, SdkInitListener listener) {
        // Posting to the main looper means the user-agent read and the starter always run on the
        // main thread, whatever thread called this.
        new Handler(Looper.getMainLooper()).post(() -> SdkInitHelper.saveUserAgentAndStart(context, appId, listener));
    }

    public static void initWithOaid(Context context, int appId, SdkInitListener listener) {
        // The flag is cleared first so that a success from an earlier setup is not reported while
        // this one is still running.
        LTAdSdk.initSuccess = false;
        Application application = null;
        if (context instanceof Application) {
            application = (Application) context;
        }

        // When the passed context is not an Application, the stored app context is tried next.
        if (application == null) {
            Context applicationContext = AppContextHolder.appContext;
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
            }
        }

        if (application == null) {
            // This failure is delivered straight away on the caller's thread, unlike the posted
            // results of InitResultNotifier.
            listener.onSdkInitFailed(0, "初始化的 Context 需要是 Application 上下文对象。");
        } else {
            // fetch the OAID first when none is stored yet
            if (SpHelper.getInstance().preferences.getString(CoreStrings.decodedString1, "").isEmpty()) {
                // The callback gets the original context, not the resolved Application, and uses
                // it for the later steps.
                DeviceIdentifier.register(application, false, new OaidRegisterCallback(context, appId, listener));
            } else {
                postInit(context, appId, listener);
            }

        }
    }

    public static void saveUserAgentAndStart(Context context, int appId, SdkInitListener listener) {
        String userAgent = WebSettings.getDefaultUserAgent(context);
        if(userAgent != null && !userAgent.isEmpty()) {
            SpHelper.getInstance().preferences.edit().putString(CoreStrings.decodedString4, userAgent).apply();
        } else {
            // A null or empty user agent is replaced by a fixed fallback string, so the stored
            // value is never empty.
            SpHelper.getInstance().preferences.edit().putString(CoreStrings.decodedString4, "http 1.1 / text").apply();
        }

        SdkInitStarter starter = new SdkInitStarter(context);
        starter.appId = appId;
        starter.listener = listener;
        starter.start();
    }
}
