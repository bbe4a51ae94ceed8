package com.elvazo.ltsdk.dev.sm.oaid;

import android.app.Application;
import android.content.Context;

import com.elvazo.ltsdk.dev.sm.oaid.impl.OaidFetchThread;
import com.elvazo.ltsdk.dev.sm.oaid.impl.OaidFetcher;

/**
 * Looks up the device's OAID once per register call and keeps the last one found for the process.
 */
public final class DeviceIdentifier {
    private static volatile String oaid = "";

    private DeviceIdentifier() {
    }

    /**
     * Never null: "" until a lookup has found an OAID.
     */
    public static String getOAID(Context context) {
        return oaid;
    }

    /**
     * With useCache and an OAID already found, answers at once without a new lookup.
     */
    public static void register(Application application, boolean useCache, IRegisterCallback callback) {
        if (useCache && !oaid.isEmpty()) {
            if (callback != null) callback.onComplete(oaid, null);
            return;
        }
        new OaidFetchThread(new OaidFetcher(application), new OaidCallback() {
            @Override
            public void onOaidSuccess(String value) {
                oaid = value == null ? "" : value;
                if (callback != null) callback.onComplete(oaid, null);
            }

            @Override
            public void onOaidError(OaidException exception) {
                if (callback != null) callback.onComplete("", exception);
            }
        }).start();
    }
}
