package com.elvazo.ltsdk.utils;

import android.util.Log;

import com.command.core.logwriter.LogWriter;
import com.elvazo.ltsdk.cache.log.CacheLogger;
import com.elvazo.ltsdk.core.LTAdSdk;

/**
 * Writes to LogWriter when cache logging is on, then to logcat in debug mode.
 */
public abstract class SdkLogger {

    /**
     * Formats even with no args, so a lone '%' in format throws. The cache sink is written before
     * logcat.
     */
    public static void log(String format, Object... args) {
        String s = String.format(format, args);
        if (CacheLogger.available && CacheLogger.logSink != null) {
            LogWriter.getInstance().output(s);
        }
        if (LTAdSdk.isDebug()) {
            Log.d("LTAdSdk-log", s);
        }
    }

}
