// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.timeout;

/** A callback with a time limit (negative: none). */
public final class TimeoutCallback<T> {
    public final long timeoutMs;
    public final T callback;
    public final boolean mainThread;

    public TimeoutCallback(long timeoutMs, T callback, boolean mainThread) {
        this.timeoutMs = timeoutMs;
        this.callback = callback;
        this.mainThread = mainThread;
    }
}
