/*
 * Plays a local video or audio file named by the "url" extra in a Jzvd player and, after a confirm
 * dialog, saves it through SaveUtils. The "type" extra chooses audio (5) or video, both for the
 * dialog text and for the save path. A "from" value of 1 hides the save button. Playback follows
 * the activity lifecycle through Jzvd's static calls: it pauses in onPause, resumes in onResume,
 * and all players are released in onDestroy.
 */
package com.weldanex.videoedit.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.util.DisplayUtil;
import com.weldanex.videoedit.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;
import com.galtefen.basemoudle.util.SaveUtils;
import com.galtefen.basemoudle.util.UiUtil;

import java.io.File;

public class PlaySaveLocalVideoActivity extends BaseActivity {

    TextView tv_title;
    View title_btn_back;
    View tv_save, tv_copy_link;
    JzvdStd myJzvdStd;

    String url = "";
    int from = 0;//1:不显示保存按钮
    int type;//类型;5:音频;其他:视频

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_save_vieo);
        title_btn_back = findViewById(R.id.title_btn_back);
        tv_title = findViewById(R.id.tv_title);
        tv_save = findViewById(R.id.tv_save);
        tv_copy_link = findViewById(R.id.tv_copy_link);
        myJzvdStd = findViewById(R.id.videoplayer);
        tv_title.setText("预览效果");
        UiUtil.gone(tv_copy_link);
        title_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // type is read in onCreate, before the save listener can run, so the dialog text can
        // choose between 音频 (audio) and 视频 (video).
        type = getIntent().getIntExtra("type", 0);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilDialog.showWarningDialog(PlaySaveLocalVideoActivity.this, "取消", "确定", "是否保存" + (type == 5 ? "音频" : "视频") + "？" , new OnDialogOnClickListener() {
                    @Override
                    public void confirm() {
                        save();
                    }
                });
            }
        });
        url = getIntent().getStringExtra("url");
        from = getIntent().getIntExtra("from", 0);
        myJzvdStd.setUp(url, "预览视频"
        );
        // The poster view is laid out at full width with wrap-content height, 10dp below the top
        // and vertically centered. adjustViewBounds keeps its aspect ratio, and Glide then loads
        // the same url into it.
        ImageView iv = myJzvdStd.posterImageView;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DisplayUtil.dp2px(this, 10), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iv.setLayoutParams(layoutParams);
        iv.setId(10);
        iv.setAdjustViewBounds(true);
        Glide.with(this).load(url).into(iv);
        if (from == 1) {
            tv_save.setVisibility(View.GONE);
        }
        // Playback starts right away, without waiting for a tap.
        myJzvdStd.startVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    public void save() {
        if(type == 5){
            SaveUtils.saveAudio(this, new File(url));
            ToastUtil.toastCenterLong(getContext(), "已成功保存至文件夹音频");
        } else {
            SaveUtils.saveVideoToAlbum(this, url);
            // 通知媒体库更新
            PlaySaveLocalVideoActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + url)));
            ToastUtil.toastCenter(getContext(), "已成功保存至手机相册");
        }
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is a static call, so it is not tied to this activity's player alone.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // When Jzvd.backPress returns true the player has handled the back press itself, and the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
