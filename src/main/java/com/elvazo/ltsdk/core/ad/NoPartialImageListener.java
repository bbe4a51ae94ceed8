/*
 * Returning false tells ImageDecoder not to keep a partly decoded image, so an incomplete image
 * fails with its DecodeException.
 */
package com.elvazo.ltsdk.core.ad;

import android.graphics.ImageDecoder;

public final class NoPartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
        return false;
    }
}
