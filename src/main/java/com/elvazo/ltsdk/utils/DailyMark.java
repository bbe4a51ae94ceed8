package com.elvazo.ltsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Remembers in preferences the local date on which the daily init report was sent.
 */
public abstract class DailyMark {
    private static final String KEY = "ltmb_daily_mark";

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static boolean wasMarkedToday() {
        return today().equals(SpHelper.getInstance().preferences.getString(KEY, ""));
    }

    public static void markToday() {
        SpHelper.getInstance().putString(KEY, today());
    }
}
