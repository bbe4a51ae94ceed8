/*
 * Base fragment that builds its view from hooks and runs a one-time lazy load. onCreateView
 * inflates getLayoutId, calls the setup hooks in a fixed order, marks the fragment prepared and
 * tries lazyLoad. Loading happens once both the view is ready and the visibility hint is true, in
 * whichever order those arrive. onDestroyView clears both flags, so a recreated view loads again.
 */
package com.weldanex.videoedit.frgment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * 上下文
     */
    public Context mContext;
    /**
     * 是否已经加载过
     */
    protected boolean isLazyLoaded = false;
    /**
     * 控件是否初始化完成
     */
    private boolean isPrepared = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        bindView(rootView);
        initBindViewId(rootView);
        initParams(getArguments());
        initViews();
        // isPrepared is set only after every setup hook has run, so onLazyLoad never sees
        // half-initialised views.
        isPrepared = true;
        lazyLoad();
        return rootView;
    }

    /**
     * 可见时通知并尝试懒加载，不可见时通知
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can arrive before onCreateView; lazyLoad then does nothing until the view exists.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onPageVisible();
            lazyLoad();
        } else {
            onPageInVisible();
        }
    }

    /**
     * 可见且控件已初始化时只加载一次，已加载过则调用stopLoad
     */
    private void lazyLoad() {
        // Outside a pager the hint stays at its default of true, so the load runs straight from
        // onCreateView.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            showFirstLoading();//需要发起加载的时候调用一下
            onLazyLoad();
            isLazyLoaded = true;
            // This runs as soon as onLazyLoad returns, before any work that onLazyLoad starts in
            // the background has finished.
            onLazyLoadFinish();
        } else if (isLazyLoaded) {
            // Each later return to visibility after the first load calls stopLoad instead of
            // loading again.
            stopLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are reset so the next onCreateView starts from the unloaded state.
        isLazyLoaded = false;
        isPrepared = false;
    }

    /**
     * 首次懒加载前调用
     */
    protected void showFirstLoading() {
    }



    /**
     * 当前页处于可见状态 一般是滑到当前页
     */
    public void onPageVisible() {
    }


    /**
     * 当前页处于不可见状态 ， 滑到别的页了
     */
    public void onPageInVisible() {
    }

    /**
     * 停止加载
     */
    protected void stopLoad() {
    }

    /**
     * 当即将进行数据加载的时候会回调
     */
    protected abstract void onLazyLoad();

    /**
     * 当数据加载完成时会回调
     */
    protected void onLazyLoadFinish() {
    }

    public void initViews(){

    }
    protected void initBindViewId(View view){

    }

    protected abstract int getLayoutId();

    protected abstract void bindView(View v);

    /**
     * Receives getArguments(), which is null when the fragment was created without arguments.
     */
    public abstract void initParams(Bundle params);
}
