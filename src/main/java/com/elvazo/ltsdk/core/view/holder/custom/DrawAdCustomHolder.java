package com.elvazo.ltsdk.core.view.holder.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.view.holder.AdHolder;

/**
 * The host's own layout for a self-rendered draw ad: it draws the data source, the SDK attaches
 * its root view and handles clicks, close and shake.
 */
public abstract class DrawAdCustomHolder extends AdHolder {

    public final Context context;
    public final DrawAdDataSource dataSource;

    public DrawAdCustomHolder(Context context, DrawAdDataSource dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    public abstract void showAd();

    public abstract void destroy();

    public abstract ViewGroup getRootView();

    public abstract View getCloseView();

    public abstract View getShakeView();

    @Override
    public TextView getDownloadButton() {
        return null;
    }
}
