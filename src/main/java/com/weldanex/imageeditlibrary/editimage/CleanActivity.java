/*
 * Lets the user mark a rectangle on a picture and runs ffmpeg's delogo filter over that area,
 * writing a new JPEG into the app's external movies folder. onCreate loads the picture named by
 * the "path" extra, reads its pixel size from the file header, and once the view has a drawable
 * sizes the ImageMark overlay to the displayed picture and adds one rectangle mark. The save
 * button maps the first mark back to picture pixels, builds the command and starts it through
 * RxFFmpegInvoke. MyRxFFmpegSubscriber passes progress, cancel, error and finish back through a
 * weak reference, driving the progress dialog and, on finish, showing and saving the result.
 */
package com.weldanex.imageeditlibrary.editimage;

import ab.umimagemarklib.ImageMark;
import ab.umimagemarklib.Mark;
import ab.umimagemarklib.ShapeMark;
import ab.umimagemarklib.bean.LayerBean;
import ab.umimagemarklib.bean.MarkcoordinateBean;
import ab.umimagemarklib.bean.ShapeBean;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weldanex.imageeditlibrary.R;
import com.galtefen.basemoudle.imagevideopicker.GlideEngine;
import com.galtefen.basemoudle.util.SaveUtils;
import com.galtefen.basemoudle.util.Titlebar;
import com.weldanex.videoedit.util.Utils;
import com.luck.picture.lib.utils.ToastUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;

public class CleanActivity extends Activity {
    /**
     * Output directory, set in onCreate; the save handler creates it if it does not exist yet.
     */
    public String PATH = "";
    /**
     * Rebuilt on each save and read by runFFmpegRxJava.
     */
    private String[] cmdArgs;
    View back_btn;
    private long endTime;
    ImageMark imageMark;
    ImageView imageView;
    private ProgressDialog mProgressDialog;
    private MyRxFFmpegSubscriber myRxFFmpegSubscriber;
    String outPath = "";
    String path;
    /**
     * Picture size in pixels from getRealSize; the save handler clamps the mark against these
     * values.
     */
    float realHeight;
    float realWidth;
    View save_btn;
    ShapeMark shapeMark;
    /**
     * Displayed picture size; it stays 0 until the delayed runnable in onCreate calls
     * getImgDisplaySize, and the save handler divides by showWidth.
     */
    float showHeight;
    float showWidth;
    private long startTime;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_clean);
        this.PATH = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        this.imageMark = (ImageMark) findViewById(R.id.imagemark);
        this.imageView = (ImageView) findViewById(R.id.view_content);
        this.back_btn = findViewById(R.id.back_btn);
        this.save_btn = findViewById(R.id.save_btn);
        Titlebar.initTitleBar(this);
        this.back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CleanActivity.this.finish();
            }
        });
        this.save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs at least one mark; with none a toast is shown and nothing runs.
                // Only the first mark is used.
                if (CleanActivity.this.imageMark.getMarks() == null || CleanActivity.this.imageMark.getMarks().size() <= 0) {
                    Toast.makeText(CleanActivity.this.getApplicationContext(), "请选择要去除的水印", 0).show();
                    return;
                }
                MarkcoordinateBean markcoordinateBean = CleanActivity.this.imageMark.getMarks().get(0);
                // Convert the mark from displayed coordinates to image pixel coordinates
                float rsc = CleanActivity.this.showWidth / CleanActivity.this.realWidth;
                float realX = markcoordinateBean.getX0() / rsc;
                float realY = markcoordinateBean.getY0() / rsc;
                float realW = markcoordinateBean.getW() / rsc;
                float realH = markcoordinateBean.getH() / rsc;
                // The box's top and left edges are held at least 5 px inside the picture.
                if (realY < 5.0f) {
                    realY = 5.0f;
                }
                float clampedX = realX < 5.0f ? 5.0f : realX;
                // A box running past the bottom is cut to end 14 px above it. For example,
                // realHeight 1000 and realY 900 give realH = 86.
                if (realH + realY > CleanActivity.this.realHeight) {
                    realH = (CleanActivity.this.realHeight - realY) - 14.0f;
                }
                // A box running past the right edge is cut to end 10 px before it. For example,
                // realWidth 1000, clampedX 950 and realW 100 give clampedW 40.
                float clampedW = realW;
                if (clampedW + clampedX > CleanActivity.this.realWidth) {
                    clampedW = (CleanActivity.this.realWidth - clampedX) - 10.0f;
                }
                File file = new File(CleanActivity.this.PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The name is "qsy" plus the current time in milliseconds, so each save writes a
                // new file; outPath is kept for onFinish.
                StringBuilder sb = new StringBuilder();
                CleanActivity cleanActivity = CleanActivity.this;
                sb.append(cleanActivity.PATH);
                sb.append(File.separator);
                sb.append("qsy");
                sb.append(System.currentTimeMillis());
                sb.append(".jpeg");
                cleanActivity.outPath = sb.toString();
                // The arguments are passed to ffmpeg as an array, so path and outPath may
                // contain spaces.
                CleanActivity.this.cmdArgs = new String[]{"ffmpeg", "-i", CleanActivity.this.path, "-strict", "-2", "-vf", "delogo=" + ("x=" + ((int) clampedX) + ":y=" + ((int) realY) + ":w=" + ((int) clampedW) + ":h=" + ((int) realH) + ":show=0"), CleanActivity.this.outPath};
                CleanActivity.this.runFFmpegRxJava();
            }
        });
        // Links the overlay to the image view it draws over.
        this.imageMark.setImageview(this.imageView);
        // The same path is used for display, for the header decode and as the ffmpeg input.
        this.path = getIntent().getStringExtra("path");
        GlideEngine.createGlideEngine().loadImage(this, this.path, this.imageView);
        // A rectangle mark with a preset layer; it is added to the overlay only after the
        // displayed size is known.
        ShapeMark shapeMark = new ShapeMark(Mark.Shape.RECT);
        this.shapeMark = shapeMark;
        shapeMark.setLayerBean(new LayerBean(new ShapeBean(623.0f, 266.0f, 0.0f, 0.0f), new ShapeBean(467.0f, 194.0f, 0.0f, 0.0f), 6, "#ffff0000", 0, 0, "rect"));
        getRealSize(this.path);
        // The 300 ms delay gives the image view time to load and lay out the drawable before its
        // displayed size is read. If the drawable is still null, the check is repeated every
        // 300 ms until it has loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CleanActivity.this.imageView.getDrawable() == null) {
                    if (!CleanActivity.this.isFinishing()) {
                        CleanActivity.this.imageView.postDelayed(this, 300L);
                    }
                    return;
                }
                // The overlay is sized to the displayed picture, so mark coordinates are in
                // displayed pixels, matching the division by rsc on save.
                CleanActivity.this.getImgDisplaySize();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) CleanActivity.this.imageMark.getLayoutParams();
                layoutParams.width = (int) CleanActivity.this.showWidth;
                layoutParams.height = (int) CleanActivity.this.showHeight;
                CleanActivity.this.imageMark.setLayoutParams(layoutParams);
                CleanActivity.this.imageMark.addMark(CleanActivity.this.shapeMark);
            }
        }, 300L);
    }

    /**
     * Decodes only the header, so no pixel memory is allocated; outWidth and outHeight give the
     * file's pixel size.
     */
    private void getRealSize(String str) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        this.realWidth = options.outWidth;
        this.realHeight = options.outHeight;
    }

    /**
     * Drawable bounds times the view matrix scale (index 0 is the x scale, index 4 the y scale).
     * Example: bounds 1080 wide and scale 0.5 give showWidth 540. Nothing changes while the
     * drawable is null.
     */
    private void getImgDisplaySize() {
        if (this.imageView.getDrawable() != null) {
            int width = this.imageView.getDrawable().getBounds().width();
            int height = this.imageView.getDrawable().getBounds().height();
            Matrix imageMatrix = this.imageView.getImageMatrix();
            float[] values = new float[10];
            imageMatrix.getValues(values);
            float sx = values[0];
            float sy = values[4];
            this.showWidth = (int) (width * sx);
            this.showHeight = (int) (height * sy);
        }
    }

    /**
     * The dialog opens first so progress callbacks have something to update; the subscriber is
     * kept in a field so onDestroy can dispose it.
     */
    private void runFFmpegRxJava() {
        openProgressDialog();
        this.myRxFFmpegSubscriber = new MyRxFFmpegSubscriber(this);
        RxFFmpegInvoke.getInstance().runCommandRxJava(this.cmdArgs).subscribe(this.myRxFFmpegSubscriber);
    }

    /**
     * startTime marks the start of the run for elapsed-time reporting.
     */
    private void openProgressDialog() {
        this.startTime = System.nanoTime();
        this.mProgressDialog = Utils.openProgressDialog(this);
    }

    /**
     * A toast appears only for a non-empty message, so onDestroy passes null to close the dialog
     * quietly.
     */
    private void cancelProgressDialog(String str) {
        if (!TextUtils.isEmpty(str)) {
            ToastUtils.showToast(this, str);
        }
        ProgressDialog progressDialog = this.mProgressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Receives the progress value from the subscriber; it does nothing if no dialog was opened.
     */
    private void setProgressDialog(int i) {
        ProgressDialog progressDialog = this.mProgressDialog;
        if (progressDialog != null) {
            progressDialog.setProgress(i);
            this.mProgressDialog.setMessage("正在处理...");
        }
    }

    /**
     * The elapsed nanoseconds divided by 1000 give microseconds for convertUsToTime; for example a
     * 2.5 s run passes 2,500,000.
     */
    private void showDialog(String str) {
        this.endTime = System.nanoTime();
        Utils.showDialog(this, str, Utils.convertUsToTime((this.endTime - this.startTime) / 1000, false));
    }

    /**
     * Disposing stops callbacks from a command still running, so they cannot reach the destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyRxFFmpegSubscriber myRxFFmpegSubscriber = this.myRxFFmpegSubscriber;
        if (myRxFFmpegSubscriber != null) {
            myRxFFmpegSubscriber.dispose();
        }
        cancelProgressDialog(null);
    }

    /**
     * Holds the activity weakly so a running command does not keep a closed activity in memory;
     * each callback does nothing once the reference is cleared.
     */
    public static class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {
        private WeakReference<CleanActivity> mWeakReference;

        public MyRxFFmpegSubscriber(CleanActivity cleanActivity) {
            this.mWeakReference = new WeakReference<>(cleanActivity);
        }

        @Override
        public void onFinish() {
            final CleanActivity cleanActivity = this.mWeakReference.get();
            if (cleanActivity != null) {
                cleanActivity.cancelProgressDialog("已保存至相册");
                // After 100 ms the output is shown in the image view and copied to the album, both
                // using outPath from the save handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GlideEngine.createGlideEngine().loadImage(cleanActivity, cleanActivity.outPath, cleanActivity.imageView);
                        SaveUtils.saveImgFileToAlbum(cleanActivity, cleanActivity.outPath);
                    }
                }, 100L);
            }
        }

        /**
         * Only the first argument is forwarded, as the dialog's progress value.
         */
        @Override
        public void onProgress(int i, long j) {
            CleanActivity cleanActivity = this.mWeakReference.get();
            if (cleanActivity != null) {
                cleanActivity.setProgressDialog(i);
            }
        }

        @Override
        public void onCancel() {
            // A cancelled run closes the dialog with a toast and leaves the displayed picture
            // unchanged.
            CleanActivity cleanActivity = this.mWeakReference.get();
            if (cleanActivity != null) {
                cleanActivity.cancelProgressDialog("已取消");
            }
        }

        @Override
        public void onError(String str) {
            // The error text from ffmpeg is appended to the toast so the failure reason is
            // visible.
            CleanActivity cleanActivity = this.mWeakReference.get();
            if (cleanActivity != null) {
                cleanActivity.cancelProgressDialog("出错了 onError：" + str);
            }
        }
    }
}
