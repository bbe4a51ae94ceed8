/*
 * Shows short toasts, either centred on screen or at the default position.
 */
package com.galtefen.basemoudle.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.galtefen.basemoudle.BaseApplication;

public class ToastUtil {
    public static void toastCenter(Context context, String string) {
        Toast toast = Toast.makeText(context, string, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Uses the BaseApplication instance, so callers without a Context can still toast; like any
     * Toast it must run on a Looper thread.
     */
    public static void toastCenter(String string) {
        toastCenter(BaseApplication.getInstance(), string);
    }

    public static void shortShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
