package com.elvazo.ltsdk.cache.log;

/**
 * Holds the formatter of the cache log.
 */
public final class LogSink {
    public static volatile LogCallback callback;

    public static void setCallback(LogCallback logCallback) {
        callback = logCallback;
    }
}
