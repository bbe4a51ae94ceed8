/*
 * Shows an image from the intent's "url" extra and, once the user confirms, saves it to the
 * phone's photo album. onCreate reads the URL into the url field and loads it into the ImageView
 * with Glide. The save button opens a confirm dialog whose confirm() calls save(). save() hands
 * the URL to SaveImageUtil with a target file under MainActivity.PATH, and its callback inserts
 * that file into the album on the UI thread. showInPicture is a second route that asks the media
 * scanner to index a file.
 */
package com.weldanex.videoedit.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;
import com.galtefen.basemoudle.util.SaveImageUtil;
import com.galtefen.basemoudle.util.SaveUtils;

public class PlaySaveNetImageActivity extends BaseActivity {

    View title_btn_back;
    TextView tv_title;
    View tv_save;
    ImageView iv_gif;
    /**
     * getStringExtra returns null when the extra is absent, which replaces this empty default;
     * save() reads the field later.
     */
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_save_gif);
        title_btn_back = findViewById(R.id.title_btn_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_save = findViewById(R.id.tv_save);
        iv_gif = (ImageView) findViewById(R.id.iv_gif);
        tv_title.setText("预览效果");

        title_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving starts only from the dialog's confirm callback.
                UtilDialog.showWarningDialog(PlaySaveNetImageActivity.this, "取消", "确定", "是否保存图片？", new OnDialogOnClickListener() {
                    @Override
                    public void confirm() {
                        save();
                    }
                });


            }
        });

        url = getIntent().getStringExtra("url");
        Glide.with(this).load(url).into(iv_gif);


    }

    public void save() {
        // The name carries the current time in milliseconds, e.g. image<millis>.jpg, so repeated
        // saves get distinct files unless two land in the same millisecond.
        SaveImageUtil.saveImage(this, url,MainActivity.PATH+ "/image" + System.currentTimeMillis() + ".jpg", new SaveImageUtil.OnSaveSuccessListener() {
            @Override
            public void onOK(final String path) {
                // Posting to the UI thread lets the album insert and toast run on the main thread
                // whichever thread calls onOK.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //插入到相册
                        SaveUtils.saveImgFileToAlbum(PlaySaveNetImageActivity.this, path);

                        ToastUtil.toastCenter(getContext(), "已成功保存至手机相册");

                    }
                });

            }
        });

    }

    public void showInPicture(String path) {
        try {
            // 把文件插入到系统图库
            Intent scanIntent =
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + path));
            sendBroadcast(scanIntent);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastCenter(getContext(), "已成功保存至手机相册");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the activity so anonymous listeners can pass it where a Context is needed.
     */
    public Context getContext() {
        return this;
    }
}
