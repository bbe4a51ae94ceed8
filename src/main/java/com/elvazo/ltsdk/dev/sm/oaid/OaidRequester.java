package com.elvazo.ltsdk.dev.sm.oaid;

/**
 * A vendor's OAID source.
 */
public interface OaidRequester {
    boolean hasHonorService();

    void requestOaid(OaidCallback callback);
}
