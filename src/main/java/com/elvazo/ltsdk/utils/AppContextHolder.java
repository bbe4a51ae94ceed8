package com.elvazo.ltsdk.utils;

import android.content.Context;

/**
 * Application context of the process, set by LtmbContentProvider at start-up and by LTAdSdk.init.
 */
public abstract class AppContextHolder {
    public static Context appContext;
}
