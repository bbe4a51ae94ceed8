/*
 * Captures a view as a bitmap, saves it as a PNG in the app's external movies directory, and
 * passes the file path to a share helper picked by an integer type. screenShot renders a
 * ScrollView at its full content height and copies the drawing cache for any other view. Both
 * capture methods post the creation and display of the shared static loading dialog to the UI
 * thread. screenShot posts its close on each of its return paths. A separate helper decodes a
 * saved image file back into a bitmap.
 */
package com.galtefen.basemoudle.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.ScrollView;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;

public class ShareUtil {
    private static LoadingDialog loadingDialog;


    /**
     * 分享图像
     *
     * @param context 上下文
     * @param view    当前的页面
     * @param type    0 微信好友，1 朋友圈，2 QQ
     */
    public static void shareImage(Activity context, View view, int type) {
        // screenShot returns null when no bitmap was captured or writing the file failed, which
        // leads to the toast branch below.
        String imagePath = screenShot(context, view);
        loadingDialog.close();
        if (null != imagePath) {
            // A type value other than 0, 1 or 2 matches no case, so nothing is shared and no toast
            // appears.
            switch (type) {
                case 0:
                    UtilApplication.shareWechatFriend(context, imagePath);
                    break;
                case 1:
                    UtilApplication.shareWechatMoment(context, imagePath);
                    break;
                case 2:
                    UtilApplication.shareImageToQQ(context, imagePath);
                    break;
            }
        } else {
            ToastUtil.shortShow(context, "先截屏，再分享");
        }
    }

    private static Bitmap createBitmap(Activity context, View view) {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.close();
        //创建DrawingCache并取得位图
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * 图片截屏保存到本地
     *
     * @param context 上下文
     * @param view    当前的页面
     * @return 返回的地址
     */
    public static String screenShot(Activity context, View view) {
        Bitmap bitmap;
        // A ScrollView is rendered at its whole content height, so content scrolled out of sight
        // is included rather than only the visible area.
        if (view instanceof ScrollView) {
            bitmap = ShareUtil.getScrollViewBitmap(context, (ScrollView) view);
        } else {
            bitmap = ShareUtil.getCacheBitmapFromView(context, view);
        }
        if (bitmap != null) {
            try {
                // Adding the current millisecond time to the name keeps successive shots from
                // overwriting each other, unless two are taken within the same millisecond.
                String imagePath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/imageedit" + System.currentTimeMillis() + ".png";
                LogUtil.i("====imagePath====" + imagePath);
                File file = new File(imagePath);
                FileOutputStream os = new FileOutputStream(file);
                // The finally block closes the stream even if compress or flush throws. That
                // exception then reaches the outer catch, and the method returns null.
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                } finally {
                    os.close();
                }
                // Closing is posted to the UI thread, the same thread where the capture methods
                // create and show the dialog.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.close();
                    }
                });
                return imagePath;
            } catch (Exception e) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.close();
                    }
                });
            }
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.close();
            }
        });
        return null;
    }


    /**
     * 实现任意view的截图
     *
     * @param context 上下文
     * @param view    view
     * @return Bitmap
     */
    public static Bitmap getCacheBitmapFromView(Activity context, View view) {
        // The dialog is created on the UI thread while capture continues on the calling thread.
        // When this method is called from the UI thread, the Runnable runs at once.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setLoadingText("正在处理").show();
            }
        });
        final boolean drawingCacheEnabled = true;
        view.setDrawingCacheEnabled(drawingCacheEnabled);
        view.buildDrawingCache(drawingCacheEnabled);
        final Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null) {
            // The cache is copied before caching is turned off, so the returned bitmap stays
            // usable after the view drops its cache.
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 实现ScrollView的长截图
     *
     * @param context    上下文
     * @param scrollView view
     * @return Bitmap
     */
    public static Bitmap getScrollViewBitmap(Activity context, ScrollView scrollView) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setLoadingText("正在处理").show();
            }
        });
        int h = 0;
        Bitmap bitmap = null;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // The children's heights are summed to get the content height. For example, children
            // of 800 and 1200 px give h = 2000.
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        try {
            // RGB_565 uses 2 bytes per pixel with no alpha, so 1080 by 2000 px takes about 4.3 MB.
            // A width or height of zero makes createBitmap throw; the catch shows the message and
            // null is returned.
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            scrollView.draw(canvas);
        } catch (Exception e) {
            ToastUtil.toastCenter(context, e.getMessage());
        }
        return bitmap;
    }

    /**
     * 读取SD卡中文件
     *
     * @param filePath 文件路径
     * @return 位图，文件不存在时为null
     */
    public static Bitmap getImageFromSDCard(String filePath) {
        Bitmap bitmap = null;
        File file = new File(filePath);
        // A missing file gives null, and decodeFile also returns null when the file cannot be
        // decoded as an image.
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(filePath);
        }
        return bitmap;
    }
}
