/*
 * Draw-ad holder that supplies the SDK with host views: the root container passed in at
 * construction, and a close view taken from the mediation framework's prepare info. showAd and
 * destroy do nothing here, and no shake view is provided.
 */
package com.example.topon_adapter.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;

public class CustomDrawAdHolder extends DrawAdCustomHolder {
    public final ATNativePrepareInfo prepareInfo;
    public final ViewGroup rootView;

    public CustomDrawAdHolder(
            Context context,
            ViewGroup rootView,
            DrawAdDataSource drawAdDataSource,
            ATNativePrepareInfo prepareInfo
    ) {
        super(context, drawAdDataSource);
        this.rootView = rootView;
        this.prepareInfo = prepareInfo;
    }

    @Override
    public void showAd() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public View getCloseView() {
        // Without prepare info there is no close view, and null is returned.
        if (prepareInfo != null) {
            return prepareInfo.getCloseView();
        }
        return null;
    }

    @Override
    public View getShakeView() {
        return null;
    }
}
