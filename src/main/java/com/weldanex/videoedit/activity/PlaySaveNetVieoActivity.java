/*
 * Plays a video from the intent's "url" extra in a JzvdStd player and lets the user download it or
 * open its link. onCreate stores the URL in the url field, sets up the player and its poster,
 * wires the buttons and starts playback at once. The save button confirms, then save() shows the
 * shared ProgressDialog pd and runs DownloadUtil, whose callbacks update or dismiss pd on the UI
 * thread. The copy-link button confirms, copies the URL and opens it with an ACTION_VIEW intent.
 * Lifecycle methods and onBackPressed forward to Jzvd's static hooks, so playback pauses, resumes
 * and is released with the activity, and back presses go to the player first.
 */
package com.weldanex.videoedit.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.util.DisplayUtil;
import com.weldanex.videoedit.util.DownloadUtil;
import com.weldanex.videoedit.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;
import com.galtefen.basemoudle.util.ClipboardUtil;

public class PlaySaveNetVieoActivity extends BaseActivity {

    View title_btn_back;

    View tv_save, tv_copy_link;
    JzvdStd myJzvdStd;
    /**
     * Created once in onCreate and reused by every save(); the download callbacks update and
     * dismiss it, and onDestroy dismisses it if it is still showing.
     */
    ProgressDialog pd;
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_save_vieo);
        pd = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        title_btn_back = findViewById(R.id.title_btn_back);

        tv_save = findViewById(R.id.tv_save);
        myJzvdStd = findViewById(R.id.videoplayer);
        tv_copy_link = findViewById(R.id.tv_copy_link);

        title_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilDialog.showWarningDialog(PlaySaveNetVieoActivity.this, "取消", "确定", "是否保存视频？", new OnDialogOnClickListener() {
                    @Override
                    public void confirm() {
                        save();
                    }
                });


            }
        });
        // The local variable shadows the field, so the field must be assigned too: save() and the
        // copy-link confirm read this.url, not the local.
        String url = getIntent().getStringExtra("url");
        this.url = url;
        myJzvdStd.setUp(url, "预览视频");
        ImageView posterImageView = myJzvdStd.posterImageView;

        // These params give the poster full width, content height, a 10dp top margin and vertical
        // centring, and they replace whatever layout it had.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DisplayUtil.dp2px(this, 10), 0, 0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        posterImageView.setLayoutParams(params);

        posterImageView.setId(11);
        // With a WRAP_CONTENT height, adjusting bounds lets the poster's height follow the loaded
        // image's aspect ratio.
        posterImageView.setAdjustViewBounds(true);
        Glide.with(this).load(url).into(myJzvdStd.posterImageView);
        tv_copy_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilDialog.showWarningDialog(PlaySaveNetVieoActivity.this, "取消", "确定", "确定要复制视频无水印链接并跳转浏览器下载吗？",
                        new OnDialogOnClickListener() {
                            @Override
                            public void confirm() {
                                // A null or empty URL skips the copy, the toast and the browser
                                // launch together.
                                if (!TextUtils.isEmpty(PlaySaveNetVieoActivity.this.url)) {
                                    ClipboardUtil.copyText(PlaySaveNetVieoActivity.this, PlaySaveNetVieoActivity.this.url);
                                    ToastUtil.toastCenter("复制无水印链接成功");

                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    // ACTION_VIEW with the URL as data lets the system choose an
                                    // app to handle the link.
                                    Uri content_url = Uri.parse(PlaySaveNetVieoActivity.this.url);
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }

                            }
                        });

            }
        });

        // Playback starts right after setUp, without waiting for a tap.
        myJzvdStd.startVideo();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Jzvd's static hook resumes the current player when the activity comes back; onPause
        // pauses it the same way.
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
        // Dismissing a still-visible dialog here keeps its window from outliving the activity if a
        // download is still running.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        Jzvd.releaseAllVideos();
    }


    public void save() {

        // The style and message are set again on every call before show(); the horizontal bar
        // fills from the values given to onDownloading.
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
        pd.setMessage("下载中...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        // Each callback posts to the UI thread, because pd and the toasts must be touched on the
        // main thread.
        DownloadUtil.get().download(getContext(), 0, url,
                new DownloadUtil.OnDownloadListener() {

                    @Override
                    public void onDownloadSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.toastCenter(getContext(), "下载完成，已成功保存至手机相册");
                                // The Handler is created inside the UI-thread runnable, so it
                                // posts to the main looper; pd stays on screen for 1000 ms after
                                // the toast.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pd.dismiss();
                                    }
                                }, 1000);
                            }
                        });


                    }

                    @Override
                    public void onDownloading(final int progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The value is passed through unchanged; with the dialog's default
                                // maximum of 100, a progress of 50 shows a half-filled bar.
                                pd.setProgress(progress);
                            }
                        });


                    }

                    @Override
                    public void onDownloadFailed() {
                        // 下载失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                                // On failure the dialog closes at once, without the success path's
                                // delay.
                                pd.dismiss();
                            }
                        });

                    }
                });

    }


    @Override
    public void onBackPressed() {
        try {
            // When Jzvd.backPress returns true the player has used the press, so the activity
            // stays open; any exception falls back to the normal back behaviour.
            if (Jzvd.backPress()) {
                return;
            }
            super.onBackPressed();
        } catch (Exception e) {
            super.onBackPressed();
        }

    }

    /**
     * Returns the activity so the anonymous callbacks can pass it where a Context is needed.
     */
    public Context getContext() {
        return this;
    }
}
