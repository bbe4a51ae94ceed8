/*
 * Runnable that hands one found OAID to its callback when run; like OaidErrorTask, it does nothing
 * when the callback is null.
 */
package com.elvazo.ltsdk.dev.sm.oaid.impl;

import com.elvazo.ltsdk.dev.sm.oaid.OaidCallback;

public final class OaidSuccessTask implements Runnable {
    public final OaidCallback callback;
    public final String oaid;

    public OaidSuccessTask(OaidCallback callback, String oaid) {
        this.callback = callback;
        this.oaid = oaid;
    }

    @Override
    public void run() {
        if (callback != null) callback.onOaidSuccess(oaid);
    }
}
