/*
 * Runnable handed to the executor in HonorOaidProvider.requestOaid; on that worker thread it
 * forwards the callback to queryOaidFromSettings, which posts the result to the main thread.
 */
package com.elvazo.ltsdk.dev.sm.oaid.impl;

import com.elvazo.ltsdk.dev.sm.oaid.OaidCallback;

public final class OaidQueryTask implements Runnable {
    public final HonorOaidProvider provider;
    public final OaidCallback callback;

    public OaidQueryTask(HonorOaidProvider provider, OaidCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void run() {
        provider.queryOaidFromSettings(callback);
    }
}
