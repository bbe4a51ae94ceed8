package com.weldanex.videoedit.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import ab.umimagemarklib.ImageMark;
import ab.umimagemarklib.Mark;
import ab.umimagemarklib.ShapeMark;
import ab.umimagemarklib.bean.LayerBean;
import ab.umimagemarklib.bean.MarkcoordinateBean;
import ab.umimagemarklib.bean.ShapeBean;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.util.DisplayUtil;
import com.weldanex.videoedit.util.MD5Utils;
import com.weldanex.videoedit.util.ToastUtil;
import com.weldanex.videoedit.util.Utils;
import com.bumptech.glide.Glide;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.imagevideopicker.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 预览视频和去水印
 *
 **/
public class PreviewMarkerVideoActivity extends BaseActivity {

    /**
     * The player's preview is decoded at the video's own size. The mark overlay is sized to the
     * player's texture view, so mark coordinates are in view pixels. init converts them back to
     * video pixels.
     */
    JzvdStd myJzvdStd;
    View title_btn_back;
    View title_right;
    TextView tv_title;
    TextView tv_desc;
    ImageView view_content;
    protected ImageMark imageMark;
    String packpath = MainActivity.PATH + "/";

    String url;
    String imageUrl;
    public String outPath = "";
    String cmd = "";
    ShapeMark shapeMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_mark_video);
        // Creates the output folder first, because ffmpeg and EpEditor write their result files
        // into it.
        File file = new File(MainActivity.PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        myJzvdStd = (JzvdStd) findViewById(R.id.videoplayer);
        title_btn_back = findViewById(R.id.title_btn_back);
        title_right = findViewById(R.id.title_right);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        view_content = (ImageView) findViewById(R.id.view_content);
        imageMark = (ImageMark) findViewById(R.id.imagemark);
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String desc = getIntent().getStringExtra("desc");
        // Missing extra gives type 0, which is watermark removal.
        type = getIntent().getIntExtra("type", 0);
        new RxPermissions(this);

        imageMark.setImageview(view_content);
        title_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // Only the first mark is used. An empty list means the default rectangle is
                    // not added yet, or the user removed it.
                    if (imageMark.getMarks() != null && imageMark.getMarks().size() > 0) {
                        MarkcoordinateBean bean = imageMark.getMarks().get(0);
                        init(url, bean);
                        runFFmpegRxJava();
                    } else {
                        ToastUtil.shortShow(getContext(), "请选择要去除的水印");
                    }
                } else if (type == 1) {
                    // Type 1 needs no mark, so bean is null. init only reads bean for type 0.
                    init(url, null);
                    runFFmpegRxJava();
                } else if (type == 2) {
                    if (PermissionChecker.isCheckReadStorage(SelectMimeType.ofVideo(), getContext())) {
                        PictureSelector.create(getActivity())
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .isDisplayCamera(false)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Single selection mode, so the result holds exactly one
                                        // item when onResult is called.
                                        imageUrl = result.get(0).getRealPath();
                                        deaLFengMian();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    } else {
                        // On confirm, the same picker opens as when the read permission is already
                        // granted.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setIcon(R.drawable.ic_warning);
                        builder.setTitle("警告");
                        builder.setMessage("使用此功能需要申请读写系统文件权限，以便您选取系统相册图片和视频");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PictureSelector.create(getActivity())
                                        .openGallery(SelectMimeType.ofImage())
                                        .setSelectionMode(SelectModeConfig.SINGLE)
                                        .isDisplayCamera(false)
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                imageUrl = result.get(0).getRealPath();
                                                deaLFengMian();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.create().show();
                    }
                }
            }
        });
        tv_title.setText(title);
        tv_desc.setText(desc);

        // The poster shows the first frame through Glide until playback starts.
        myJzvdStd.setUp(url, "预览视频");
        ImageView imageView = myJzvdStd.posterImageView;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DisplayUtil.dp2px(this, 10), 0, 0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(params);
        imageView.setId(12);
        imageView.setAdjustViewBounds(true);
        Glide.with(this).load(url).into(myJzvdStd.posterImageView);
        shapeMark = new ShapeMark(Mark.Shape.RECT);
        // Default rectangle added to the overlay for type 0. The user moves or resizes it to cover
        // the watermark.
        LayerBean layerBean = new LayerBean(new ShapeBean(623, 266, 0, 0), new ShapeBean(467, 194, 0, 0),
                6, "#FFFFFF00", 0, 0, "rect");
        shapeMark.setLayerBean(layerBean);
        Handler handler = new Handler();
        // Runs after 500 ms, once the player has reported the video size and laid out its texture
        // view. Before this, all four sizes are 0. A type 0 run started earlier would divide by
        // zero in init.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                oldWidth = myJzvdStd.textureView.currentVideoWidth;
                oldHeight = myJzvdStd.textureView.currentVideoHeight;
                nowWidth = myJzvdStd.textureView.getWidth();
                nowHeight = myJzvdStd.textureView.getHeight();
                // Makes the overlay exactly cover the texture view, so overlay pixels line up with
                // the shown video.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageMark.getLayoutParams();
                params.width = (int) nowWidth;
                params.height = (int) nowHeight;
                imageMark.setLayoutParams(params);
                if (type == 0) {
                    imageMark.addMark(shapeMark);
                }
            }
        }, 500);

    }

    float oldWidth, oldHeight;
    float nowWidth, nowHeight;

    //处理缩略图
    private void deaLFengMian() {
        openProgressDialog();
        outPath = packpath + "fengmian" + System.currentTimeMillis() + ".mp4";
        EpVideo epVideo = new EpVideo(url);
        EpDraw epDraw = new EpDraw(imageUrl, 0, 0, oldWidth, oldHeight, false, 0, 1);
        epVideo.addDraw(epDraw);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPath);
        outputOption.frameRate = 50;
        outputOption.bitRate = 15;
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Dialog and activity calls must run on the UI thread, so each EpEditor callback
                // is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancelProgressDialog("");
                        Handler handler = new Handler();
                        // Waits 100 ms after closing the dialog before opening the player and
                        // finishing this screen.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getContext(), PlaySaveLocalVideoActivity.class);
                                intent.putExtra("url", outPath);
                                startActivity(intent);
                                finish();
                            }
                        }, 100);
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastCenter(getContext(), "处理失败，可以尝试其他视频...");
                        cancelProgressDialog("");
                    }
                });
            }

            @Override
            public void onProgress(float v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // v is a fraction. For example, 0.42 becomes 42 percent.
                        setProgressDialog((int) (v * 100));
                    }
                });
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback each time the screen returns, since onPause releases all players.
        myJzvdStd.startVideo();
    }

    /**
     * Builds the ffmpeg command into cmd and a fresh timestamped outPath. For type 0, bean must be
     * non-null.
     */
    private void init(String url, MarkcoordinateBean bean) {
        outPath = packpath + "qsy" + System.currentTimeMillis() + ".mp4";
        if (type == 0) {
            // Only the width ratio scales both axes, which relies on the view keeping the video's
            // aspect. For example, view 1080 wide and video 720 wide gives multiple 1.5, so a mark
            // at x0 = 300 maps to x = 200.
            float multiple = nowWidth / oldWidth;
            float x = bean.getX0() / multiple;
            float y = bean.getY0() / multiple;
            float w = bean.getW() / multiple;
            float h = bean.getH() / multiple;
            // Keeps the box at least 5 px from the top and left edges. It is also trimmed to end 5
            // px before the right and bottom edges, so delogo gets a region inside the frame.
            if (y < 5) {
                y = 5;
            }
            if (x < 5) {
                x = 5;
            }
            if (y + h > oldHeight) {
                h = oldHeight - y - 5;
            }
            if (x + w > oldWidth) {
                w = oldWidth - x - 5;
            }
            cmd = "ffmpeg -y -i " + url + " -vf delogo=x=" + x + ":y=" + y + ":w=" + w + ":h=" + h + " -preset superfast " + outPath;
        } else if (type == 1) {
            // A 1x1 delogo at (1,1) barely changes the picture. It still re-encodes the file, so
            // the bytes and the MD5 change.
            cmd = "ffmpeg -y -i " + url + " -vf delogo=x=1:y=1:w=1:h=1 -preset superfast " + outPath;
        }
    }

    private MyRxFFmpegSubscriber myRxFFmpegSubscriber;

    private long startTime;
    private long endTime;

    private ProgressDialog mProgressDialog;

    private void runFFmpegRxJava() {
        openProgressDialog();
        // The command is split on single spaces. The url and outPath are kept as single arguments,
        // even when they contain spaces.
        String[] commands = cmd.replace(outPath, "\u0000OUT").replace(url, "\u0000IN").split(" ");
        for (int i = 0; i < commands.length; i++) {
            if ("\u0000IN".equals(commands[i])) {
                commands[i] = url;
            } else if ("\u0000OUT".equals(commands[i])) {
                commands[i] = outPath;
            }
        }
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber(this);
        // The subscriber holds the activity weakly. A running ffmpeg job then does not keep a
        // closed screen alive.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(myRxFFmpegSubscriber);
    }

    private void openProgressDialog() {
        // The start time is measured in nanoseconds for showDialog.
        startTime = System.nanoTime();
        mProgressDialog = Utils.openProgressDialog(this);
    }

    private void cancelProgressDialog(String content) {
        if (null != mProgressDialog) {
            mProgressDialog.cancel();
        }
    }

    private void setProgressDialog(int process) {
        if (null != mProgressDialog) {
            mProgressDialog.setProgress(process);
            mProgressDialog.setMessage("正在处理...");
        }
    }

    private void showDialog(String content) {
        endTime = System.nanoTime();
        // Nanoseconds divided by 1000 give microseconds, the unit convertUsToTime takes. For
        // example, 2.5 s becomes 2,500,000.
        long diffInMs = (endTime - startTime) / 1000;
        String workTime = Utils.convertUsToTime(diffInMs, false);
        Utils.showDialog(this, content, workTime);
    }

    /**
     * Every callback checks that the activity still exists before touching it, because it may have
     * been collected after leaving.
     */
    public static class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

        private WeakReference<PreviewMarkerVideoActivity> mWeakReference;

        public MyRxFFmpegSubscriber(PreviewMarkerVideoActivity previewMarkerVideoActivity) {
            mWeakReference = new WeakReference<>(previewMarkerVideoActivity);
        }

        @Override
        public void onFinish() {
            PreviewMarkerVideoActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.cancelProgressDialog("处理成功");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Type 0 opens the result at once. Type 1 first shows the new file's MD5,
                        // then waits 1000 ms so it can be read.
                        if (activity.type == 0) {
                            Intent intent = new Intent(activity, PlaySaveLocalVideoActivity.class);
                            intent.putExtra("url", activity.outPath);
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity.type == 1) {
                            ToastUtil.shortShow(activity, "视频MD5转换成功！");
                            activity.tv_desc.setText("新MD5值：" + MD5Utils.getMD5(activity.outPath));
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(activity, PlaySaveLocalVideoActivity.class);
                                    intent.putExtra("url", activity.outPath);
                                    activity.startActivity(intent);
                                    activity.finish();
                                }
                            }, 1000);
                        }
                    }
                }, 100);
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            PreviewMarkerVideoActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.setProgressDialog(progress);
            }
        }

        @Override
        public void onCancel() {
            PreviewMarkerVideoActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.cancelProgressDialog("已取消");
            }
        }

        @Override
        public void onError(String message) {
            PreviewMarkerVideoActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.cancelProgressDialog("出错了 onError：" + message);
                activity.showDialog("出错了 onError：" + message);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player while the screen is not visible.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player consumes back first, for example to leave fullscreen. Only when it does not
        // handle it does the screen close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myRxFFmpegSubscriber != null) {
            // Disposing stops further ffmpeg callbacks into this destroyed activity.
            myRxFFmpegSubscriber.dispose();
        }
        cancelProgressDialog(null);
    }

    private Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    int type;//0  删除水印   1 转md5   2 封面
}
