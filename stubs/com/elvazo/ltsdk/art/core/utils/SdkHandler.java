// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.utils;

import android.os.Looper;

import standin.adnet.AdNet;

public final class SdkHandler {
    public static void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else AdNet.post(r);
    }
}
