/*
 * Continues SDK setup once OAID registration reports back. It ignores the values the callback
 * gives and reads the OAID again from DeviceIdentifier, stores it in shared preferences when it is
 * non-empty, and logs it if the cache logger has a sink. setup then goes on through
 * SdkInitHelper.postInit whether an OAID was found or not.
 */
package com.elvazo.ltsdk.core.device;

import android.content.Context;

import com.command.core.logwriter.LogWriter;
import com.elvazo.ltsdk.cache.log.CacheLogger;
import com.elvazo.ltsdk.core.CoreStrings;
import com.elvazo.ltsdk.dev.sm.oaid.DeviceIdentifier;
import com.elvazo.ltsdk.dev.sm.oaid.IRegisterCallback;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.SpHelper;

public final class OaidRegisterCallback implements IRegisterCallback {
    public final int appId;
    public final SdkInitListener listener;
    public final Context context;

    public OaidRegisterCallback(Context context,int appId, SdkInitListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    public final void onComplete(String s, Exception e) {
        String oaid = DeviceIdentifier.getOAID(context);
        // An empty OAID is not stored, so the next initWithOaid finds no saved value and registers
        // again.
        if(!oaid.isEmpty()) {
            SpHelper.getInstance().preferences.edit().putString(CoreStrings.decodedString1, oaid).apply();
            if (CacheLogger.available && CacheLogger.logSink != null) {
                LogWriter.getInstance().output("OAID:", oaid);
            }
        }

        // This runs on every completion, errors included, so an OAID failure does not stop setup.
        SdkInitHelper.postInit(context, appId, listener);
    }
}
