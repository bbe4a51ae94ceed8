/*
 * Holds the Application given to init for screen-size queries and toggles views between VISIBLE
 * and GONE. init must run before getScreenWidth or getScreenHeight, which read sApp unchecked.
 */
package com.galtefen.basemoudle.util;

import android.app.Application;
import android.view.View;

public class UiUtil {
    private static Application sApp;

    public static void init(Application application) {
        sApp = application;
    }

    public static int getScreenWidth() {
        return sApp.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return sApp.getResources().getDisplayMetrics().heightPixels;
    }

    public static void gone(View view) {
        // Null views are skipped, so callers can pass an optional view.
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void visible(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void setVisible(View view, boolean visible) {
        if (visible) visible(view);
        else gone(view);
    }
}
