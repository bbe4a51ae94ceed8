/*
 * A frame layout that reports its lifecycle and input to one optional ViewEventListener. Attach
 * reports onShow, detach reports onHide, window visibility changes report onStateChanged, and each
 * touch reports onTouch. Each callback is skipped while the listener is null. The listener can be
 * set or replaced at any time through setListener or the public field.
 */
package com.elvazo.ltsdk.core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvazo.ltsdk.interfaces.view.ViewEventListener;

public class RootFrameLayout extends FrameLayout {

    public ViewEventListener listener;

    public RootFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RootFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RootFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RootFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(ViewEventListener listener) {
        this.listener = listener;
    }

    /**
     * onShow fires after the superclass attach work, so the view is already in a window when the
     * listener runs.
     */
    @CallSuper
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onShow();
    }

    @SuppressLint("MissingSuperCall")
    @CallSuper
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) listener.onHide();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (listener != null) listener.onTouch(event);
        return true;
    }

    /**
     * visibility is the window's VISIBLE, INVISIBLE or GONE value, passed to the listener
     * unchanged.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (listener != null) listener.onStateChanged(visibility);
    }
}
