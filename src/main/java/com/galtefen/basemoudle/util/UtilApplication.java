/*
 * Each share method opens one fixed target screen by component name with an ACTION_SEND image
 * intent carrying a FileProvider content URI. Any failure, from the URI lookup or a missing target
 * app, ends in an install-prompt toast naming that app.
 */
package com.galtefen.basemoudle.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands an image file to WeChat or QQ through their share screens.
 */
public class UtilApplication {

    public static void shareWechatFriend(Activity activity, String path) {
        share(activity, path, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "微信");
    }

    public static void shareWechatMoment(Activity activity, String path) {
        share(activity, path, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "微信");
    }

    public static void shareImageToQQ(Activity activity, String path) {
        share(activity, path, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", "QQ");
    }

    private static void share(Activity activity, String path, String pkg, String cls, String appName) {
        try {
            // getUriForFile throws when no provider matches this authority or the file lies
            // outside its configured paths.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setComponent(new ComponentName(pkg, cls));
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the target app read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.shortShow(activity, "请先安装" + appName);
        }
    }
}
