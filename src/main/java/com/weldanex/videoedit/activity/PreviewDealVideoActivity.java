package com.weldanex.videoedit.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.util.DisplayUtil;
import com.weldanex.videoedit.util.Utils;
import com.bumptech.glide.Glide;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.imagevideopicker.GlideEngine;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PreviewDealVideoActivity extends BaseActivity {

    /**
     * Every output file is created directly under this folder, so the trailing slash is part of
     * the path.
     */
    String packpath = MainActivity.PATH + "/";
    View title_btn_back;
    JzvdStd myJzvdStd;
    TextView tv_title;
    TextView tv_desc;
    TextView title_right;
    LinearLayout ll_geshi;
    TextView tv_avi;
    TextView tv_mp4;
    TextView tv_mov;
    TextView tv_mkv;
    TextView tv_3gp;
    TextView tv_flv;
    public String outPath = "";
    public String fengMianPath = "";
    public String sudu = "1.0";
    public int jingXingType = 0;
    int type = 0;
    String geshi = "mp4";
    String cmd = "";
    String url;
    String imageUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);
        // The output folder has to exist before any EpEditor or ffmpeg run writes into packpath.
        File file = new File(MainActivity.PATH);
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
        }
        title_btn_back = this.findViewById(R.id.title_btn_back);
        title_right = this.findViewById(R.id.title_right);
        myJzvdStd = (JzvdStd) findViewById(R.id.videoplayer);
        tv_title = findViewById(R.id.tv_title);
        tv_desc = findViewById(R.id.tv_desc);
        ll_geshi = findViewById(R.id.ll_geshi);

        tv_avi = findViewById(R.id.tv_avi);
        tv_mp4 = findViewById(R.id.tv_mp4);
        tv_mov = findViewById(R.id.tv_mov);
        tv_mkv = findViewById(R.id.tv_mkv);
        tv_3gp = findViewById(R.id.tv_3gp);
        tv_flv = findViewById(R.id.tv_flv);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("desc");
        String right = intent.getStringExtra("right");
        // type selects the single edit this screen performs and defaults to 0 (reverse) when the
        // extra is absent. The right-hand title button dispatches on it.
        type = intent.getIntExtra("type", 0);
        tv_3gp.setVisibility(View.GONE);
        // Only the format conversion (type 8) shows the format picker in place of the description.
        if (type == 8) {
            tv_desc.setVisibility(View.GONE);
            ll_geshi.setVisibility(View.VISIBLE);
        } else {
            ll_geshi.setVisibility(View.GONE);
            tv_desc.setVisibility(View.VISIBLE);
        }
        title_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewDealVideoActivity.this.onBackPressed();
            }
        });
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 9) {
                    // If storage access is already granted the picker opens at once. Otherwise a
                    // notice is shown first and the picker opens only after it is confirmed.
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
                                    // 结果回调
                                    imageUrl = result.get(0).getRealPath();
                                    // imageUrl must be assigned before init, because the type 9
                                    // command is built from it. Single selection mode means the
                                    // first entry is the chosen image.
                                    init(url);
                                    runFFmpegRxJava();
                                }

                                @Override
                                public void onCancel() {
                                    // 取消
                                }
                            });
                    } else {
                        // 弹出框提醒
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setIcon(R.drawable.ic_warning);
                        builder.setTitle("警告");
                        builder.setMessage("使用此功能需要申请读写系统文件权限，以便您选取系统相册图片和视频");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                PictureSelector.create(getActivity())
                                    .openGallery(SelectMimeType.ofImage())
                                    .setSelectionMode(SelectModeConfig.SINGLE)
                                    .isDisplayCamera(false)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // 结果回调
                                            imageUrl = result.get(0).getRealPath();
                                            init(url);
                                            runFFmpegRxJava();
                                        }

                                        @Override
                                        public void onCancel() {
                                            // 取消
                                        }
                                    });
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        builder.create().show();
                    }
                } else if (type == 5) {
                    getAudio();
                } else if (type == 3) {
                    dealBianSu();
                } else if (type == 4) {
                    new XPopup.Builder(getContext()).asCenterList("请选择镜像方向", new String[]{"水平镜像", "垂直镜像"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // jingXingType must be set before init(url), because case 4 reads
                                // it. Position 0 selects horizontal flip and 1 selects vertical.
                                jingXingType = position;
                                init(url);
                                runFFmpegRxJava();
                            }
                    }).show();
                } else if (type == 7) {
                    new XPopup.Builder(getContext()).asCenterList("请选择旋转方向", new String[]{"向右旋转", "向下旋转", "向左旋转"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The list position maps to a clockwise angle as (position + 1) *
                                // 90. Position 0 gives 90, 1 gives 180 and 2 gives 270.
                                dealxuanzhuan(position);
                            }
                        }).show();
                } else {
                    init(url);
                    runFFmpegRxJava();
                }
            }
        });
        title_right.setText(right);
        tv_title.setText(title);
        tv_desc.setText(desc);

        // 自定义封面
        myJzvdStd.setUp(url, "预览视频");
        ImageView postImageView = myJzvdStd.posterImageView;
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, DisplayUtil.dp2px(this, 10), 0, 0);
        param.addRule(RelativeLayout.CENTER_VERTICAL);
        postImageView.setLayoutParams(param);
        postImageView.setId(12);
        postImageView.setAdjustViewBounds(true);
        // Glide loads a frame of the local video as the poster shown before playback.
        Glide.with(this).load(url).into(myJzvdStd.posterImageView);
        initGeShiZhuanHuan();
    }

    /**
     * This only moves the source file to a new name with the chosen extension. The contents are
     * not re-encoded, and the file at url no longer exists under its old name afterwards.
     */
    public void renameFile() {
        outPath = packpath + geshi + System.currentTimeMillis() + "." + geshi;
        File file = new File(url);
        if (file.exists() && !file.isDirectory()) {
            if (file.renameTo(new File(outPath))) {
                System.out.println("File has been renamed.");
            } else {
                System.out.println("Error renmaing file");
            }
        } else {
            System.out.println("File does not exist: " + url);
        }
    }

    /**
     * mp4 starts highlighted to match the default geshi value "mp4". Each handler sets geshi and
     * highlights exactly one option, keeping the two in step. The 3gp option stays hidden, so
     * "3gp" is never selected from the visible controls.
     */
    private void initGeShiZhuanHuan() {
        tv_avi = findViewById(R.id.tv_avi);
        tv_mp4 = findViewById(R.id.tv_mp4);
        tv_mov = findViewById(R.id.tv_mov);
        tv_mkv = findViewById(R.id.tv_mkv);
        tv_3gp = findViewById(R.id.tv_3gp);
        tv_flv = findViewById(R.id.tv_flv);
        tv_mp4.setSelected(true);
        tv_3gp.setVisibility(View.GONE);
        tv_avi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                geshi = "avi";
                tv_avi.setSelected(true);
                tv_mp4.setSelected(false);
                tv_mov.setSelected(false);
                tv_mkv.setSelected(false);
                tv_3gp.setSelected(false);
                tv_flv.setSelected(false);
            }
        });
        tv_mp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                geshi = "mp4";
                tv_avi.setSelected(false);
                tv_mp4.setSelected(true);
                tv_mov.setSelected(false);
                tv_mkv.setSelected(false);
                tv_3gp.setSelected(false);
                tv_flv.setSelected(false);
            }
        });
        tv_mov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                geshi = "mov";
                tv_avi.setSelected(false);
                tv_mp4.setSelected(false);
                tv_mov.setSelected(true);
                tv_mkv.setSelected(false);
                tv_3gp.setSelected(false);
                tv_flv.setSelected(false);
            }
        });
        tv_mkv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                geshi = "mkv";
                tv_avi.setSelected(false);
                tv_mp4.setSelected(false);
                tv_mov.setSelected(false);
                tv_mkv.setSelected(true);
                tv_3gp.setSelected(false);
                tv_flv.setSelected(false);
            }
        });
        tv_3gp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                geshi = "3gp";
                tv_avi.setSelected(false);
                tv_mp4.setSelected(false);
                tv_mov.setSelected(false);
                tv_mkv.setSelected(false);
                tv_3gp.setSelected(true);
                tv_flv.setSelected(false);
            }
        });
        tv_flv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                geshi = "flv";
                tv_avi.setSelected(false);
                tv_mp4.setSelected(false);
                tv_mov.setSelected(false);
                tv_mkv.setSelected(false);
                tv_3gp.setSelected(false);
                tv_flv.setSelected(true);
            }
        });
    }

    /**
     * This extracts the audio track into an mp3 through EpEditor rather than RxFFmpeg. Unlike the
     * other EpEditor paths, it forwards type to the result screen.
     */
    private void getAudio() {
        openProgressDialog();
        outPath = packpath + "audio" + System.currentTimeMillis()+".mp3";
        EpEditor.demuxer(url, outPath, EpEditor.Format.MP3, new OnEditorListener() {
            @Override
            public void onSuccess() {
                PreviewDealVideoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        cancelProgressDialog("");
                        // The result screen is opened 100 ms after the dialog is cancelled. This
                        // activity then finishes, so back does not return to the preview.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getContext(), PlaySaveLocalVideoActivity.class);
                                intent.putExtra("url", outPath);
                                intent.putExtra("type", type);
                                startActivity(intent);
                                ToastUtil.toastCenter("处理成功...");
                                PreviewDealVideoActivity.this.finish();
                            }
                        }, 100);

                    }
                });

            }

            @Override
            public void onFailure() {
                PreviewDealVideoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        com.weldanex.videoedit.util.ToastUtil.toastCenter(getContext(), "处理失败...");
                        cancelProgressDialog("");
                    }
                });

            }

            @Override
            public void onProgress(final float progress) {
                PreviewDealVideoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // progress arrives as a fraction and is scaled to a percent, for example
                        // 0.42 becomes 42.
                        setProgressDialog((int) (progress * 100));
                    }
                });

            }
        });
    }

    /**
     * inJustDecodeBounds reads only the image size without allocating pixels. The scale values use
     * integer division: a 2160-wide image on a 1080-wide screen gives 2, and any image narrower
     * than the screen gives 0.
     */
    private void deaLFengMian(){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageUrl, options); // 此时返回bm为空
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        int scaleX = bitmapWidth /width;
        int scaleY = bitmapHeight /height;


        openProgressDialog();
        outPath = packpath + "fengmian" + System.currentTimeMillis()+".mp4";
        EpVideo epVideo = new EpVideo(url);
        epVideo.addDraw(new EpDraw(imageUrl, 0, 0, 10, 10, false, 0, 1));
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPath);
        outputOption.frameRate = 30;
        outputOption.bitRate = 10;
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                PreviewDealVideoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        cancelProgressDialog("");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getContext(), PlaySaveLocalVideoActivity.class);
                                intent.putExtra("url", outPath);
                                startActivity(intent);
                                ToastUtil.toastCenter("处理成功...");
                                PreviewDealVideoActivity.this.finish();
                            }
                        }, 100);

                    }
                });
            }

            @Override
            public void onFailure() {
                PreviewDealVideoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        com.weldanex.videoedit.util.ToastUtil.toastCenter(getContext(), "处理失败，可以尝试其他视频...");
                        cancelProgressDialog("");
                    }
                });
            }

            @Override
            public void onProgress(final float progress) {
                PreviewDealVideoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        setProgressDialog((int) (progress * 100));
                    }
                });

            }
        });
    }

    private void dealxuanzhuan(int position) {
        openProgressDialog();
        outPath = packpath + "xuanzhuan" + System.currentTimeMillis() + ".mp4";
        EpVideo epVideo = new EpVideo(url);
        epVideo.rotation((position + 1) * 90, false);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPath);
        outputOption.frameRate = 30;
        outputOption.bitRate = 10;
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                PreviewDealVideoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        cancelProgressDialog("");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getContext(), PlaySaveLocalVideoActivity.class);
                                intent.putExtra("url", outPath);
                                startActivity(intent);
                                ToastUtil.toastCenter("处理成功...");
                                PreviewDealVideoActivity.this.finish();
                            }
                        }, 100);

                    }
                });
            }

            @Override
            public void onFailure() {
                PreviewDealVideoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        com.weldanex.videoedit.util.ToastUtil.toastCenter(getContext(), "处理失败，可以尝试其他视频...");
                        cancelProgressDialog("");
                    }
                });
            }

            @Override
            public void onProgress(final float progress) {
                PreviewDealVideoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        setProgressDialog((int) (progress * 100));
                    }
                });

            }
        });
    }

    private void dealBianSu(){
        new XPopup.Builder(getContext()).asCenterList("请选择视频倍速", new String[]{"0.5", "1.0", "1.5", "2.0", "3.0", "3.5", "4.0"},
            new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    openProgressDialog();
                    // sudu keeps the chosen factor as text. init case 3 builds its setpts and
                    // atempo filters from this same string, while changePTS receives it parsed,
                    // for example "1.5" becomes 1.5f.
                    sudu = text;
                    outPath = packpath + "biansu" + System.currentTimeMillis() + ".mp4";
                    EpEditor.changePTS(url, outPath, Float.parseFloat(text), EpEditor.PTS.ALL,
                        new OnEditorListener() {
                            @Override
                            public void onSuccess() {
                                PreviewDealVideoActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        cancelProgressDialog("");
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(getContext(), PlaySaveLocalVideoActivity.class);
                                                intent.putExtra("url", outPath);
                                                startActivity(intent);
                                                ToastUtil.toastCenter("处理成功...");
                                                PreviewDealVideoActivity.this.finish();
                                            }
                                        }, 100);

                                    }
                                });
                            }

                            @Override
                            public void onFailure() {
                                PreviewDealVideoActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        com.weldanex.videoedit.util.ToastUtil.toastCenter(getContext(), "处理失败，可以尝试其他视频...");
                                        cancelProgressDialog("");
                                    }
                                });
                            }

                            @Override
                            public void onProgress(final float progress) {
                                PreviewDealVideoActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        setProgressDialog((int) (progress * 100));
                                    }
                                });

                            }
                        });
                }
            }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player resumes or pauses together with the activity lifecycle.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when no ffmpeg command has been started, for example when only the
        // EpEditor paths ran.
        if (myRxFFmpegSubscriber != null) myRxFFmpegSubscriber.dispose();
        cancelProgressDialog(null);
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd returns true when it handled back itself, for example by leaving fullscreen. In
        // that case the activity must stay open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * This builds one space-separated command string plus its output path for the current type.
     * Each output name is a prefix plus currentTimeMillis, so repeated runs do not overwrite each
     * other. Types 5 and 7 have no case here and leave cmd unchanged.
     */
    private void init(String videoPath) {
        videoPath = keepSpaces(videoPath);
        switch (type) {
            case 0:
                outPath = packpath + "dao" + System.currentTimeMillis() + ".mp4";
                // reverse and areverse play video and audio backwards. Both filters buffer the
                // whole clip before producing output.
                cmd = "ffmpeg -i " + videoPath + " -vf reverse -af areverse -preset superfast " + outPath;
                break;
            case 1:// 去除视频中音频
                outPath = packpath + "erasure" + System.currentTimeMillis() + ".mp4";
                // -an drops every audio stream. -vcodec copy keeps the video stream without
                // re-encoding, so this step does not change quality.
                cmd = "ffmpeg -y -i " + videoPath + " -an -vcodec copy " + outPath;
                break;
            case 2:// 压缩视频
                outPath = packpath + "yasuo" + System.currentTimeMillis() + ".mp4";
                // Lowering the frame rate to 10 and the audio bitrate to 32k is what shrinks the
                // file.
                cmd = "ffmpeg -i " + keepSpaces(url) + " -r 10 -b:a 32k " + outPath;
                break;
            case 3:// 视频变速
                outPath = packpath + "biansu" + System.currentTimeMillis() + ".mp4";
                // Dividing timestamps by the factor speeds the video up. For example, sudu "2.0"
                // turns PTS 4s into 2s. atempo changes the audio by the same factor so the two
                // streams stay in step.
                cmd = "ffmpeg -y -i " + videoPath + " -filter_complex [0:v]setpts=PTS/" + sudu + "[v];[0:a]atempo=" + sudu + "[a] -map [v]" + " -map [a] -preset superfast " + outPath;
                break;
            case 4:// 视频镜像
                outPath = packpath + "jingxiang" + System.currentTimeMillis() + ".mp4";
                if (jingXingType == 0) {
                    // 水平镜像--左右
                    cmd = "ffmpeg -i " + videoPath + " -vf hflip -y " + outPath;
                } else {
                    // 垂直镜像--上下
                    cmd = "ffmpeg -i " + videoPath + " -vf vflip -y " + outPath;
                }
                break;
            case 6://视频转gif
                outPath = packpath + "gif" + System.currentTimeMillis() + ".gif";
                cmd = "ffmpeg -i " + videoPath + " " + outPath;
                break;
            case 8://视频转为其他格式
                // The output extension comes from geshi, and ffmpeg chooses container and default
                // codecs from that extension.
                outPath = packpath + geshi + System.currentTimeMillis() + "." + geshi;
                cmd = "ffmpeg -i " + videoPath + " " + outPath;
                break;
            case 9:// 添加视频封面
                fengMianPath = packpath + "fengmian" + System.currentTimeMillis() + ".mp4";
                // This writes to fengMianPath, not outPath, because the type 10 pass takes this
                // file as its input. The "-" + "c copy" join produces "-c copy". The image is
                // mapped as a second video stream, encoded as png and marked attached_pic.
                cmd = "ffmpeg -i " + videoPath + " -i " + keepSpaces(imageUrl) + " -map 0 -map 1 -" + "c copy -c:v:1 png -disposition:v:1 attached_pic " + fengMianPath;

                break;
        }
    }

    private static String keepSpaces(String path) {
        return path == null ? null : path.replace(' ', '\u0001');
    }

    private void runFFmpegRxJava() {
        openProgressDialog();
        String[] commands;
        // 添加水印使用
        if (type == 10) {
            commands = getBoxblur();
        } else {
            // The command is split on single spaces. Spaces inside input paths are held as a
            // placeholder character in cmd and restored in each argument after the split.
            commands = cmd.split(" ");
            for (int i = 0; i < commands.length; i++) {
                commands[i] = commands[i].replace('\u0001', ' ');
            }
        }
        StringBuffer sbcmd = new StringBuffer();
        for (String s : commands) {
            sbcmd.append(s);
        }
        // The subscriber is kept in a field so onDestroy can dispose it and stop callbacks into a
        // destroyed activity.
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber(this);
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commands)
            .subscribe(myRxFFmpegSubscriber);
    }

    public String[] getBoxblur() {
        outPath = packpath + "fengmian" + System.currentTimeMillis() + ".mp4";
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(fengMianPath);
        cmdlist.append("-i");
        cmdlist.append(imageUrl);
        cmdlist.append("-filter_complex");
        // The image covers the video from the top-left corner only while t is between 0 and 1
        // second. yuv420p is set for the re-encoded video, and the audio is copied unchanged.
        cmdlist.append("[0:v][1:v] overlay=0:0:enable='between(t,0,1)'");
        cmdlist.append("-pix_fmt");
        cmdlist.append("yuv420p");
        cmdlist.append("-c:a");
        cmdlist.append("copy");
        cmdlist.append(outPath);
        return cmdlist.build();
    }

    private long startTime;
    private long endTime;
    private ProgressDialog mProgressDialog;

    /**
     * startTime is the reference for the elapsed time shown by showDialog.
     */
    private void openProgressDialog() {
        startTime = System.nanoTime();
        mProgressDialog = Utils.openProgressDialog(this);
    }

    private void cancelProgressDialog(String msg) {
        // The dialog only exists after openProgressDialog has run, so callbacks arriving before
        // that do nothing.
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

    private void showDialog(String msg) {
        endTime = System.nanoTime();
        long diff = endTime - startTime;
        // The nanosecond difference is divided by 1000 to get microseconds, for example
        // 2,500,000,000 ns becomes 2,500,000 µs.
        Utils.showDialog(this, msg, Utils.convertUsToTime(diff / 1000, false));
    }

    private PreviewDealVideoActivity.MyRxFFmpegSubscriber myRxFFmpegSubscriber;

    /**
     * The class is static and holds only a weak reference, so a running ffmpeg job does not keep a
     * finished activity alive. Each callback checks for null and does nothing once the activity is
     * gone.
     */
    public static class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {
        private WeakReference<PreviewDealVideoActivity> mWeakReference;

        public MyRxFFmpegSubscriber(PreviewDealVideoActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            final PreviewDealVideoActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.cancelProgressDialog("处理成功 ");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 添加视频封面：先嵌入封面图，再把图片叠加到视频开头
                            if (activity.type == 9) {
                                // 添加完成封面后继续添加水印
                                activity.type++;
                                activity.runFFmpegRxJava();
                            } else {
                            // Type 6 produces a gif, so it opens the gif player. Every other type
                            // opens the video player on outPath.
                            Intent intent = activity.type == 6 ? new Intent(activity, PlaySaveLocalGIFActivity.class) : new Intent(activity, PlaySaveLocalVideoActivity.class);
                            intent.putExtra("url", activity.outPath);
                            activity.startActivity(intent);

                            ToastUtil.toastCenter("处理成功...");
                            activity.finish();
                        }
                    }
                }, 100);

            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            PreviewDealVideoActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.setProgressDialog(progress);
            }
        }

        @Override
        public void onCancel() {
            PreviewDealVideoActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.cancelProgressDialog("已取消");
            }
        }

        @Override
        public void onError(String message) {
            LOG.e(">>>>>>>>>>>>>>>>> onError "+message);
            PreviewDealVideoActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.cancelProgressDialog("出错了 onError：" + message);
                ToastUtil.toastCenter("出错了 onError：" + message);
            }
        }
    }

    /**
     * These return the activity itself so the anonymous listeners can pass it where a Context or
     * Activity is required.
     */
    private Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }
}
