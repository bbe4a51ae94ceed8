/*
 * Builds an AdRequestTask from a pool and callback, and at construction reads the current display
 * size from the given context when a display is available.
 */
package com.elvazo.sdk;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;

class ScreenAdRequestTask extends AdRequestTask {

    ScreenAdRequestTask(AdPool adPool, Context context, AdRequestTask.Callback callback) {
        super(adPool, callback);
        Display display = DisplayUtils.getDisplay(context);
        if (display != null) {
            Point realSize = new Point();
            display.getSize(realSize);
            // result is not used
            Math.min(realSize.x, realSize.y);
        }
    }

}
