// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ThreadPool {
    INSTANCE;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public ExecutorService getExecutor() {
        return executor;
    }
}
