/*
 * Serves no data: each query, insert, update and delete returns null, an empty type or zero. The
 * provider is used for its creation hook, which runs SDK startup. onCreate stores the application
 * context, sets up the cache logger on the external cache directory, loads a key through
 * ResourceXor and then calls InitLauncher.startInit, in that order.
 */
package com.elvazo.ltsdk.core.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvazo.ltsdk.cache.log.CacheLogger;
import com.elvazo.ltsdk.core.http.reqeust.InitLauncher;
import com.elvazo.ltsdk.utils.AppContextHolder;
import com.elvazo.ltsdk.utils.ResourceXor;

public class LtmbContentProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        // Without a context none of the startup steps run, but onCreate still returns true, so the
        // provider counts as loaded.
        Context context = getContext();
        if (context != null) {
            // The application context is stored before any other init step runs.
            AppContextHolder.appContext = context.getApplicationContext();
            // getExternalCacheDir returns null when shared storage is unavailable, and that null
            // is passed to init3 unchanged.
            CacheLogger.init3(getContext().getExternalCacheDir());
            ResourceXor.getInstance().loadKey(getContext());
            // Runs last, after the context, logger and key are in place.
            InitLauncher.startInit();
        }
        return true;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        return null;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        return "";
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }
}
