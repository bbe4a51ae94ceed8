/*
 * Decodes an image request into a Drawable using ImageDecoder, scaled down to the request's target
 * size by ScaleHeaderListener. It returns null instead of throwing, both when the request is not
 * one it handles and when reading or decoding fails.
 */
package com.elvazo.ltsdk.core.ad;

import android.graphics.ImageDecoder;
import android.os.Build;

import java.nio.ByteBuffer;

public final class ImageDecoderStrategy implements DrawableDecoder {
    public final static ImageDecoderStrategy INSTANCE = new ImageDecoderStrategy();

    @Override
    public final Object decode(ImageRequest request) {
        int maxWidth;
        int maxHeight;
        ImageDecoder.Source src;
        try {
            // ImageDecoder only exists from API 28, so older devices and requests whose data type
            // is not 14 are declined with null.
            if (Build.VERSION.SDK_INT < 28 || request.getData().getType() != 14) {
                return null;
            }
            maxWidth = request.targetWidth;
            maxHeight = request.targetHeight;
            ImageData data = request.getData();
            // read the raw bytes once and cache them
            if (data.bytes == null) {
                data.bytes = data.byteSource.readBytes();
            }
            src = ImageDecoder.createSource(ByteBuffer.wrap(data.bytes));
        } catch (Exception e) {
            return null;
        }

        try {
            // Throwable is caught, not just Exception, so errors raised while decoding still end
            // in null.
            return ImageDecoder.decodeDrawable(src, new ScaleHeaderListener(maxWidth, maxHeight));
        } catch (Throwable throwable) {
            return null;
        }
    }
}
