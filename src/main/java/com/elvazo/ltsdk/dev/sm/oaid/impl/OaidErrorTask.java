/*
 * Runnable that reports one OAID lookup failure to its callback when run. OaidFetcher posts it to
 * the main thread, and a null callback makes run do nothing.
 */
package com.elvazo.ltsdk.dev.sm.oaid.impl;

import com.elvazo.ltsdk.dev.sm.oaid.OaidCallback;
import com.elvazo.ltsdk.dev.sm.oaid.OaidException;

public final class OaidErrorTask implements Runnable {
    public final OaidCallback callback;
    public final OaidException exception;

    public OaidErrorTask(OaidCallback callback, OaidException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (callback != null) callback.onOaidError(exception);
    }
}
