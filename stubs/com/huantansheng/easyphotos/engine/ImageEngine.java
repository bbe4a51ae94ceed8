// Stand-in for EasyPhotos' puzzle (not served by any registry): the loader the puzzle reads a photo through
// when its file can't be decoded directly. Called off the main thread.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageEngine {
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
