package com.elvazo.ltsdk.cache.log;

/**
 * Turns a log line into the text written to the cache log.
 */
public interface LogCallback {
    String format(String tag, String msg);
}
