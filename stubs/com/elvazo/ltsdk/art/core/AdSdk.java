// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core;

import android.content.Context;

import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.utils.AdError;

import standin.adnet.AdNet;

public final class AdSdk {
    private static LtAdConfig config;

    public static void init(Context context, LtAdConfig c) {
        config = c;
    }

    /** The error a load gets: no app id given to init, no context, or an empty pid; null when it may load. */
    public static AdError check(Context context, LtAdSlot slot) {
        if (config == null || AdNet.empty(config.getAppId())) return new AdError(3001, "sdk not init");
        if (context == null) return new AdError(3002, "context is null");
        return AdNet.empty(slot.getPid()) ? new AdError(3003, "pid is empty") : null;
    }
}
