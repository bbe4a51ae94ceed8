/*
 * Reads this app's own package record from the PackageManager and returns its version code or
 * version name; any lookup failure gives 0 or an empty string instead of throwing.
 */
package com.galtefen.basemoudle.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class MyUtil {

    public static int getAppVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
