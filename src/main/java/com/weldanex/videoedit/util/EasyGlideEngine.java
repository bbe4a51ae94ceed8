/*
 * Supplies EasyPhotos with bitmaps decoded by Glide through one lazily created instance.
 */
package com.weldanex.videoedit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * EasyPhotos image engine on Glide.
 */
public class EasyGlideEngine implements ImageEngine {
    private static EasyGlideEngine instance;

    public static EasyGlideEngine getInstance() {
        if (instance == null) {
            instance = new EasyGlideEngine();
        }
        return instance;
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        // submit(...).get() blocks the calling thread until Glide decodes the image at the given
        // size, and throws if loading fails.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }
}
