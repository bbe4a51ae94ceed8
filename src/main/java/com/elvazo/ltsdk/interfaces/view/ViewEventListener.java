/*
 * Callbacks for a view's show, hide, touch and visibility-change events.
 */
package com.elvazo.ltsdk.interfaces.view;

import android.view.MotionEvent;

public interface ViewEventListener {
    void onShow();
    void onHide();
    void onTouch(MotionEvent event);
    void onStateChanged(int visibility);
}
