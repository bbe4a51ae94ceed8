/*
 * Sends SDK debug text to up to two places: the cache LogWriter whenever cache logging is
 * available, and, only if the com.elvazo.debug package was found at class load, to logcat plus an
 * explicit broadcast to that package. The broadcast carries the text and fixed app metadata. The
 * installed check runs once in the static block, so installing the package later has no effect
 * until the process restarts, and exceptions while sending are printed rather than thrown.
 */
package com.elvazo.ltsdk.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.command.core.logwriter.LogWriter;
import com.elvazo.ltsdk.cache.log.CacheLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * DebugLog writes via LogWriter and, when the debug app is installed, logs and broadcasts;
 * caps broadcast content at 300000 chars.
 */
public abstract class DebugLog {

    /**
     * Read at class load, so AppContextHolder.appContext must already be set when DebugLog is first
     * touched.
     */
    public static final String packageName = AppContextHolder.appContext.getPackageName();
    /**
     * Set once by the static block, and stays false when getPackageInfo throws
     * NameNotFoundException.
     */
    public static final boolean debugInstalled;
    public static final String versionName = "2.2.7";

    static {
        boolean installed = false;
        try {
            PackageManager pm = AppContextHolder.appContext.getPackageManager();
            pm.getPackageInfo("com.elvazo.debug", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            // debug app not installed
        }
        debugInstalled = installed;
    }

    public static void sendDebugLog(String content) {
        try {
            // The LogWriter copy is written even when the debug package is absent, which is why it
            // comes before the early return.
            if (CacheLogger.available && CacheLogger.logSink != null) {
                LogWriter.getInstance().output(content);
            }
            if (!debugInstalled) {
                return;
            }
            Log.d("LTAdSdk-debug", content);
            String limitedContent = content;
            // Example: a 300005-character message keeps its first 300000 characters, followed by
            // "...(5)" and the over-limit notice.
            if (content != null && content.length() > 300000) {
                limitedContent = content.substring(0, 300000) + "...(" + (content.length() - 300000) + ")超出字符限制";
            }
            // Month-day and 24-hour time only, with no year, in the default time zone.
            String time = new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            Intent intent = buildDebugIntent(limitedContent, time);
            // setPackage makes the broadcast explicit, so only com.elvazo.debug receives it.
            intent.setPackage("com.elvazo.debug");
            AppContextHolder.appContext.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The action and extra keys form the contract the receiving package reads, and appName, appId,
     * uid and channel are fixed values rather than taken from the host app.
     */
    public static Intent buildDebugIntent(String content, String time) {
        Intent intent = new Intent();
        intent.setAction("com.elvazo.debug.SEND_LOG_WRITE");
        intent.putExtra("type", 0);
        intent.putExtra("content", content);
        intent.putExtra("appName", "Demo");
        intent.putExtra("time", time);
        intent.putExtra("packageName", packageName);
        intent.putExtra("appId", 1);
        intent.putExtra("uid", 1L);
        intent.putExtra("channel", "default");
        intent.putExtra("version", versionName);
        return intent;
    }

    public static void sendDebugLogFormat(String format, Object... args) {
        // With no args the text is sent as it is, so a literal % in a plain message cannot make
        // String.format throw.
        if (args.length == 0) {
            sendDebugLog(format);
            return;
        }
        sendDebugLog(String.format(format, args));
    }

}
