/*
 * Runs once the image header is known. It rejects partial images and, when the image is larger
 * than the bounds in either dimension, sets a smaller target size that keeps its aspect ratio.
 * Images already within the bounds are decoded at full size.
 */
package com.elvazo.ltsdk.core.ad;

import android.graphics.ImageDecoder;
import android.util.Size;

public final class ScaleHeaderListener implements android.graphics.ImageDecoder.OnHeaderDecodedListener {
    public final int maxWidth;
    public final int maxHeight;

    public ScaleHeaderListener(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source src) {
        // A fresh NoPartialImageListener is set for each decode so incomplete data fails rather
        // than returning a truncated image.
        decoder.setOnPartialImageListener(new NoPartialImageListener());

        Size size = info.getSize();

        int srcWidth = size.getWidth();
        int srcHeight = size.getHeight();

        // A zero or negative size on either side, from the image or the bounds, skips scaling
        // altogether.
        if (srcWidth > 0 && srcHeight > 0 && maxWidth > 0 && maxHeight > 0) {
            if (srcWidth > maxWidth || srcHeight > maxHeight) {
                // keep the aspect ratio while fitting into the bounds
                float scale;
                // Comparing aspect ratios by cross-multiplying in long avoids both int overflow
                // and float division; example: 4000x3000 into 1000x1000 gives 4,000,000 >
                // 3,000,000, so width limits and scale is 0.25.
                if ((long) srcWidth * (long) maxHeight > (long) maxWidth * (long) srcHeight) {
                    scale = (float) maxWidth / (float) srcWidth;
                } else {
                    scale = (float) maxHeight / (float) srcHeight;
                }

                // Continuing the example, 4000*0.25 and 3000*0.25 round to a target of 1000x750.
                int targetWidth = Math.round((float) size.getWidth() * scale);
                int targetHeight = Math.round((float) size.getHeight() * scale);
                decoder.setTargetSize(targetWidth, targetHeight);
            }
        }
    }
}
