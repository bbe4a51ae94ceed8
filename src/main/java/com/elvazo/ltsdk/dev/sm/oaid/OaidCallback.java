package com.elvazo.ltsdk.dev.sm.oaid;

/**
 * Result of one OAID lookup.
 */
public interface OaidCallback {
    void onOaidSuccess(String oaid);

    void onOaidError(OaidException exception);
}
