/*
 * Checks whether the app may read shared media, choosing the permission pair by API level. The
 * permissions are checked in order, and the first one not granted shows a centered toast and
 * returns false. A true result means every permission in the chosen pair is granted.
 */
package com.galtefen.basemoudle.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtil {
  public static boolean hasPermissionREAD_WRITE(Context mContext) {
    // Below API level TIRAMISU, the legacy read/write storage pair is checked. From TIRAMISU
    // upward, the image and video media permissions are checked instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      String[] permissions = {
              Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE};
      for (int i = 0; i < permissions.length; i++) {
        int perRes = ContextCompat.checkSelfPermission(mContext, permissions[i]);
        // The two toast texts tell which branch failed; returning at once means a call shows at
        // most one toast.
        if (perRes != PackageManager.PERMISSION_GRANTED) {
          ToastUtil.toastCenter("无权限1");
          return false;
        }
      }
    } else {
      String[] permissions = {
              Manifest.permission.READ_MEDIA_IMAGES,
              Manifest.permission.READ_MEDIA_VIDEO};
      for (int i = 0; i < permissions.length; i++) {
        int perRes = ContextCompat.checkSelfPermission(mContext, permissions[i]);
        if (perRes != PackageManager.PERMISSION_GRANTED) {
          ToastUtil.toastCenter("无权限2");
          return false;
        }
      }
    }
    return true;
  }
}
