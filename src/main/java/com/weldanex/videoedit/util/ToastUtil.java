/*
 * Shows toasts, short or long, mostly centred on screen. The overload without a context uses the
 * BaseApplication instance, so it works where no Activity is at hand, while shortShow keeps the
 * default position.
 */
package com.weldanex.videoedit.util;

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
    public static void toastCenterLong(Context context, String string) {
        Toast toast = Toast.makeText(context, string, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * The helpers in this package call it from inside runOnUiThread, since a Toast must be created
     * on a thread with a Looper.
     */
    public static void toastCenter(String string) {
        Toast toast = Toast.makeText(BaseApplication.getInstance(), string, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void shortShow(Context context,String msg){
        Toast toast=Toast.makeText(context,msg,Toast.LENGTH_SHORT);
        toast.show();
    }

}
