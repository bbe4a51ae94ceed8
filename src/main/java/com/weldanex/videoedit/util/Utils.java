/*
 * Small UI helpers: a progress dialog, a microsecond time formatter and a result dialog.
 */
package com.weldanex.videoedit.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import java.util.Locale;

public class Utils {

    /**
     * Horizontal 0-100 dialog, shown at once; the caller sets its progress and cancels it.
     */
    public static ProgressDialog openProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setMessage("正在处理...");
        // Neither back nor an outside touch closes it, so only the caller's cancel ends it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Microseconds to "HH:mm:ss.SSS"; with autoEllipsis a zero hour part is left out.
     */
    public static String convertUsToTime(long us, boolean autoEllipsis) {
        // Example: 3723456000 us gives ms 3723456 and s 3723, so "01:02:03.456"; 83456000 us with
        // autoEllipsis gives "00:01:23.456" cut to "01:23.456".
        long ms = us / 1000, s = ms / 1000;
        // A fixed locale keeps the digits ASCII whatever the device language.
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d.%03d", s / 3600, s / 60 % 60, s % 60, ms % 1000);
        return autoEllipsis && s < 3600 ? time.substring(3) : time;
    }

    public static void showDialog(Activity activity, String content, String time) {
        // Showing a dialog on a finishing activity can fail for lack of a valid window, so it is
        // skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("处理结果")
                .setMessage(content + "\n耗时：" + time)
                .setPositiveButton("确定", null)
                .show();
    }
}
