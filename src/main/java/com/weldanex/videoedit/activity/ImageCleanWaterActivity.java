/*
 * Lets the user drag a rectangle over a watermark on a picked image, then removes it with an
 * FFmpeg delogo filter and saves the result to the album. onCreate loads the image with Glide and
 * reads the file's pixel size with getRealSize. It then polls getImgDisplaySize until the drawn
 * size is known, sizes the ImageMark overlay to match, and adds one rectangle mark. On save, the
 * first mark is scaled back to file pixels, clamped inside the image and turned into the vf filter
 * string, and confirming runs FFmpeg into outPath. MyRxFFmpegSubscriber feeds progress, cancel,
 * error and finish back into the progress dialog.
 */
package com.weldanex.videoedit.activity;

import ab.umimagemarklib.ImageMark;
import ab.umimagemarklib.Mark;
import ab.umimagemarklib.ShapeMark;
import ab.umimagemarklib.bean.LayerBean;
import ab.umimagemarklib.bean.MarkcoordinateBean;
import ab.umimagemarklib.bean.ShapeBean;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.util.Utils;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;
import com.galtefen.basemoudle.imagevideopicker.GlideEngine;
import com.galtefen.basemoudle.util.SaveUtils;
import com.galtefen.basemoudle.util.Titlebar;
import com.luck.picture.lib.utils.ToastUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;

public class ImageCleanWaterActivity extends BaseActivity {

    ImageMark imageMark;
    ImageView imageView;
    View save_btn, back_btn;
    ShapeMark shapeMark;
    /**
     * Size of the image as drawn on screen, in view pixels; both stay 0 until getImgDisplaySize
     * finds a drawable.
     */
    float showWidth, showHeight;
    /**
     * Pixel size of the source file from getRealSize; the ratio showWidth / realWidth maps mark
     * coordinates to file coordinates.
     */
    float realWidth, realHeight;
    private ProgressDialog mProgressDialog;
    private MyRxFFmpegSubscriber myRxFFmpegSubscriber;
    private long startTime;
    private long endTime;
    /**
     * Source image path from the intent; the save handler may rename the file to a .jpeg extension
     * and repoint this field.
     */
    String path;
    /**
     * vf and outPath are built in the save handler and read by runFFmpegRxJava and onFinish, so
     * the save handler must run before FFmpeg starts.
     */
    String vf = "";
    String outPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_clean);

        imageMark = (ImageMark) findViewById(R.id.imagemark);
        imageView = (ImageView) findViewById(R.id.view_content);
        back_btn = findViewById(R.id.back_btn);
        save_btn = findViewById(R.id.save_btn);

        Titlebar.initTitleBar(this);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageCleanWaterActivity.this.finish();
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first mark is used; with no marks, a toast asks the user to select the
                // watermark.
                if (imageMark.getMarks() != null && imageMark.getMarks().size() > 0) {

                    MarkcoordinateBean markcoordinateBean = imageMark.getMarks().get(0);
                    // scale from displayed size to real image size
                    float rsc = showWidth / realWidth;
                    // Worked example: drawn 540 wide and file 1080 wide gives rsc 0.5, so a mark
                    // at x0 100 with w 200 becomes realX 200 and realW 400. Height uses the same
                    // width ratio, which assumes the image is scaled evenly on both axes.
                    float realX = markcoordinateBean.getX0() / rsc;
                    float realY = markcoordinateBean.getY0() / rsc;
                    float realW = markcoordinateBean.getW() / rsc;
                    float realH = markcoordinateBean.getH() / rsc;
                    // Keeps the box at least 5 pixels from the top and left edges of the file.
                    if (realY < 5) {
                        realY = 5;
                    }
                    if (realX < 5) {
                        realX = 5;
                    }
                    // If the box runs past the bottom, its height is cut so it ends 14 pixels
                    // above it: realHeight 1000, realY 900 and realH 300 give realH 86. The right
                    // edge works the same way with a 10 pixel margin.
                    if (realY + realH > realHeight) {
                        realH = realHeight - realY - 14;
                    }
                    if (realX + realW > realWidth) {
                        realW = realWidth - realX - 10;
                    }

                    // Output goes into MainActivity.PATH, which MainActivity.onCreate sets; the
                    // folder is created if it is missing.
                    File folder = new File(MainActivity.PATH);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    // A timestamped name keeps repeated saves from overwriting each other.
                    outPath = MainActivity.PATH + "/qsy" + System.currentTimeMillis() + ".jpeg";
                    // The text after the last dot is taken as the extension and the source is
                    // renamed to a .jpeg name. If the rename fails, path keeps pointing at the
                    // original file.
                    String[] sArr = path.split("\\.");
                    String jpegPath = path.replace(sArr[sArr.length - 1], "jpeg");

                    File pngFile = new File(path);
                    File jpegFile = new File(jpegPath);
                    if (pngFile.renameTo(jpegFile)) {
                        path = jpegPath;
                    }

                    // runFFmpegRxJava passes path, vf and outPath as whole arguments, so paths
                    // may contain spaces. Coordinates are truncated to int.
                    vf = "delogo=x=" + (int) realX + ":y=" + (int) realY + ":w=" + (int) realW + ":h=" + (int) realH + ":show=0";


                    // FFmpeg runs only after the user confirms; cancelling leaves vf and outPath
                    // set but writes no file.
                    UtilDialog.showWarningDialog(ImageCleanWaterActivity.this, "取消", "确定",
                            "是否去除水印并保存至相册？",
                            new OnDialogOnClickListener() {
                                @Override
                                public void confirm() {
                                    runFFmpegRxJava();
                                }
                            });

                } else {
                    Toast.makeText(getApplicationContext(), "请选择要去除的水印", Toast.LENGTH_SHORT).show();
                }
            }
        });

        imageMark.setImageview(imageView);
        path = getIntent().getStringExtra("path");
        GlideEngine.createGlideEngine().loadImage(this, path, imageView);
        // The single rectangle mark is created here but added to the overlay only once the display
        // size is known.
        shapeMark = new ShapeMark(Mark.Shape.RECT);
        shapeMark.setLayerBean(new LayerBean(new ShapeBean(623, 266, 0, 0), new ShapeBean(467, 194, 0, 0), 6, "#FFFFFF00", 0, 0, "rect"));
        // Called synchronously before the delayed task, so realWidth and realHeight are ready when
        // the first save can happen.
        getRealSize(path);
        // Waits 300 ms so Glide can set the drawable and the view can lay out its matrix. If the
        // drawable is still null, getImgDisplaySize returns early and the check is retried
        // after another 300 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getImgDisplaySize();
                if (showWidth == 0 || showHeight == 0) {
                    imageView.postDelayed(this, 300);
                    return;
                }
                // Sizing the overlay to exactly the drawn image makes mark coordinates relative to
                // the image rather than the whole view, which the rsc scaling relies on.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageMark.getLayoutParams();
                lp.width = (int) showWidth;
                lp.height = (int) showHeight;
                imageMark.setLayoutParams(lp);
                imageMark.addMark(shapeMark);
            }
        }, 300);
    }

    /**
     * Decodes only the bounds, so no bitmap is allocated; outWidth and outHeight carry the file's
     * pixel size into realWidth and realHeight.
     */
    private void getRealSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options); //在这里面返回的bitmap为null
        realWidth = options.outWidth;
        realHeight = options.outHeight;
    }

    /**
     * Computes the drawn size as drawable bounds times the scale entries of the view's image
     * matrix (index 0 is x scale, index 4 is y scale). Example: bounds of 1000 by 800 at scale
     * 0.54 give 540 by 432, truncated to whole pixels. Returns without changing anything while no
     * drawable is set.
     */
    private void getImgDisplaySize() {
        if (imageView.getDrawable() == null) {
            return;
        }
        int intrinsicWidth = imageView.getDrawable().getBounds().width();
        int intrinsicHeight = imageView.getDrawable().getBounds().height();

        Matrix matrix = imageView.getImageMatrix();
        float[] values = new float[10];
        matrix.getValues(values);
        float sx = values[0];
        float sy = values[4];

        showWidth = (int) (intrinsicWidth * sx);
        showHeight = (int) (intrinsicHeight * sy);
    }

    /**
     * Opens the progress dialog and starts the clock, then runs the argument array. The new
     * MyRxFFmpegSubscriber is kept in a field so onDestroy can dispose it.
     */
    private void runFFmpegRxJava() {
        openProgressDialog();
        String[] cmds = {"ffmpeg", "-i", path, "-strict", "-2", "-vf", vf, outPath};
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber(this);
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmds)
                .subscribe(myRxFFmpegSubscriber);
    }

    /**
     * startTime is read later by showDialog to measure elapsed time.
     */
    private void openProgressDialog() {
        startTime = System.nanoTime();
        mProgressDialog = Utils.openProgressDialog(this);
    }

    /**
     * A null or empty msg closes the dialog without a toast, which onDestroy relies on.
     */
    private void cancelProgressDialog(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(this, msg);
        }
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
    }

    private void setProgressDialog(int progress) {
        if (mProgressDialog != null) {
            mProgressDialog.setProgress(progress);
            mProgressDialog.setMessage("正在处理...");
        }
    }

    /**
     * The nanoTime difference divided by 1000 gives microseconds for Utils.convertUsToTime:
     * 2,500,000,000 ns becomes 2,500,000 µs.
     */
    private void showDialog(String result) {
        endTime = System.nanoTime();
        long time = (endTime - startTime) / 1000;
        String text = Utils.convertUsToTime(time, false);
        Utils.showDialog(this, result, text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myRxFFmpegSubscriber != null) {
            myRxFFmpegSubscriber.dispose();
        }
        cancelProgressDialog(null);
    }

    /**
     * Static, so it holds no implicit reference to the activity. It reaches the activity through a
     * WeakReference, and each callback does nothing once the activity has been collected.
     */
    public static class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

        private WeakReference<ImageCleanWaterActivity> mWeakReference;

        public MyRxFFmpegSubscriber(ImageCleanWaterActivity context) {
            mWeakReference = new WeakReference<>(context);
        }

        @Override
        public void onFinish() {
            ImageCleanWaterActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.cancelProgressDialog("已保存至相册");
                SaveUtils.saveImgFileToAlbum(activity, activity.outPath);
                activity.finish();
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            ImageCleanWaterActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.setProgressDialog(progress);
            }
        }

        @Override
        public void onCancel() {
            ImageCleanWaterActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.cancelProgressDialog("已取消");
            }
        }

        @Override
        public void onError(String message) {
            ImageCleanWaterActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.cancelProgressDialog("出错了 onError：" + message);
            }
        }
    }

}
