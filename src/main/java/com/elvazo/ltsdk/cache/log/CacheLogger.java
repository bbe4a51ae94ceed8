/*
 * Sets up file logging through LogWriter only when that class can be loaded at runtime. It then
 * registers a callback that Base64-encodes each message.
 */
package com.elvazo.ltsdk.cache.log;

import com.command.core.logwriter.LogWriter;
import com.elvazo.ltsdk.utils.Base64Utils;

import java.io.File;

public abstract class CacheLogger {
    public static boolean available = false;
    public static LogSink logSink;
    static {
        // Class.forName probes the classpath; if the class is absent, the exception is caught, the
        // flag stays false and init3 returns before touching LogWriter.
        try {
            // 检测 LogWriter 类是否存在
            Class.forName("com.command.core.logwriter.LogWriter");
            available = true;
        } catch (Exception e) {
            available = false;
        }
    }
    public static void init3(File file) {
        if (!available) return;
        // The sink is created on the first call only; later calls reuse it.
        if (logSink == null) {
            logSink = new LogSink();
        }
        LogWriter logWriter = LogWriter.getInstance();
        logWriter.init(file, false);
        // The callback ignores the tag and returns the Base64 form of the message.
        LogCallback callback = (tag, msg) -> Base64Utils.base64Encode(msg);
        if (available && logSink != null) {
            LogSink.setCallback(callback);
        }
    }
}
