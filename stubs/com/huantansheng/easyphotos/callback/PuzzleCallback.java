// Stand-in for EasyPhotos' puzzle (not served by any registry): only the members this project calls.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

public interface PuzzleCallback {
    void onResult(Photo photo);
}
