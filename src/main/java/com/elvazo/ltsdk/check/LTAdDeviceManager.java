/*
 * Takes an OAID from the host app, loads the ResourceXor key using the context, then passes the
 * OAID to SdkLogger.
 */
package com.elvazo.ltsdk.check;

import android.content.Context;

import com.elvazo.ltsdk.utils.ResourceXor;
import com.elvazo.ltsdk.utils.SdkLogger;

public class LTAdDeviceManager {
    /**
     * 设置OAID
     */
    public static void setUserOAID(Context context, String oaid) {
        // Any exception is printed and swallowed, so callers never see a failure.
        try {

            ResourceXor instance = ResourceXor.getInstance();
            instance.loadKey(context);
            SdkLogger.log(oaid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
