/*
 * Thread that, once started, calls fetcher.fetchOaid with the stored callback on the new thread
 * instead of the caller's.
 */
package com.elvazo.ltsdk.dev.sm.oaid.impl;

import com.elvazo.ltsdk.dev.sm.oaid.OaidCallback;

/**
 * OAID 获取线程
 */
public final class OaidFetchThread extends Thread {

    public final OaidFetcher fetcher;
    public final OaidCallback callback;

    public OaidFetchThread(OaidFetcher fetcher, OaidCallback callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        fetcher.fetchOaid(callback);
    }
}
