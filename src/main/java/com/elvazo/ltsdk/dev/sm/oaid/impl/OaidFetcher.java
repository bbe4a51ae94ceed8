/*
 * Uses the Honor provider as the only OAID source. A request goes to it when its service is
 * present; otherwise a failure is posted.
 */
package com.elvazo.ltsdk.dev.sm.oaid.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvazo.ltsdk.dev.sm.oaid.OaidCallback;
import com.elvazo.ltsdk.dev.sm.oaid.OaidException;
import com.elvazo.ltsdk.dev.sm.oaid.OaidRequester;

/**
 * Asks the device's OAID source; a device without one gets an error on the main thread.
 */
public final class OaidFetcher {
    public final Context context;

    public OaidFetcher(Context context) {
        this.context = context;
    }

    public void fetchOaid(OaidCallback callback) {
        // A new provider is built on each call, so no provider state carries over between lookups.
        OaidRequester requester = new HonorOaidProvider(context);
        if (requester.hasHonorService()) {
            requester.requestOaid(callback);
        } else {
            // Posting rather than calling directly keeps the error off the caller's stack, even
            // when the caller is already on the main thread.
            new Handler(Looper.getMainLooper()).post(new OaidErrorTask(callback, new OaidException("oaid not supported")));
        }
    }
}
