/*
 * Lists the installed apps that are neither system apps nor updated system apps, wrapping each
 * package name in a SafeString. A non-empty result is kept in a static field and returned on later
 * calls without querying the PackageManager again.
 */
package com.elvazo.ltsdk.core.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class InstalledAppProvider {
    public static ArrayList installedApps;

    public static List getUserInstalledApps(Context context) {
        // Only a non-empty cache is reused; an empty list is stored below but still triggers a
        // fresh query on the next call.
        if (installedApps != null && !installedApps.isEmpty()) {
            return installedApps;
        } else if (context == null) {
            // A null context gives an immutable empty list and leaves the cache unset.
            return Collections.emptyList();
        } else {
            ArrayList apps = new ArrayList();

            try {
                PackageManager pm = context.getPackageManager();
                if (pm == null) {
                    return apps;
                }

                // GET_META_DATA asks for each app's meta-data as well as its basic info.
                List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

                for(ApplicationInfo appInfo : packages) {
                    // A failure on one entry skips only that app; the rest of the loop goes on.
                    try {
                        // skip system apps and updated system apps
                        if (appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 &&
                            (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
                            // A missing package name is stored as an empty string rather than
                            // null.
                            String packageName = appInfo.packageName != null ? appInfo.packageName : "";
                            pm.getApplicationLabel(appInfo).toString();
                            apps.add(new SafeString(packageName));
                        }
                    } catch (Exception ignored) {

                    }


                }
            } catch (Exception ignored) {
                // If the whole query fails, an immutable empty list is returned and nothing is
                // cached, so the next call tries again.
                return Collections.emptyList();
            }
            installedApps = apps;
            return apps;
        }
    }
}
