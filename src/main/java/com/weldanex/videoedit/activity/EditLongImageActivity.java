/*
 * Stacks the images named in the "pathList" extra vertically inside a ScrollView. After the user
 * confirms, it captures that ScrollView as one picture and saves it to the album. Each path
 * becomes a ResizableImageView with full width and wrap-content height, loaded through GlideEngine
 * in list order. The capture through ShareUtil.screenShot runs on a new thread. The album save and
 * the toast are posted back to the UI thread.
 */
package com.weldanex.videoedit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.views.ResizableImageView;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;
import com.galtefen.basemoudle.imagevideopicker.GlideEngine;
import com.galtefen.basemoudle.util.SaveUtils;
import com.galtefen.basemoudle.util.ShareUtil;
import com.galtefen.basemoudle.util.ToastUtil;

import java.util.ArrayList;

public class EditLongImageActivity extends BaseActivity {
    LinearLayout ll_images;
    View save_btn;
    ScrollView scrollView;
    ArrayList<String> pathList = new ArrayList<>();

    Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_long_image);
        activity = this;
        ll_images = findViewById(R.id.ll_images);
        save_btn = findViewById(R.id.save_btn);
        scrollView = findViewById(R.id.scrollView);

        // Callers must pass "pathList", because the loop reads its size directly.
        pathList = getIntent().getStringArrayListExtra("pathList");

        for (int i = 0; i < pathList.size(); i++) {
            String s = pathList.get(i);

            ResizableImageView imageView = new ResizableImageView(this);
            // Each view's id is its index in pathList, so ids run 0, 1, 2 … in stacking order.
            imageView.setId(i);

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


            imageView.setLayoutParams(linearParams);
            GlideEngine.createGlideEngine().loadImage(this, s, imageView);


            ll_images.addView(imageView);
        }

        save_btn.setOnClickListener(view -> {
            UtilDialog.showWarningDialog(EditLongImageActivity.this, "取消", "确定", "是否保存拼接图片？", new OnDialogOnClickListener() {
                @Override
                public void confirm() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The ScrollView holding the stacked images is what gets captured. The
                            // returned path is handed to saveImgFileToAlbum once back on the UI
                            // thread.
                            final String imagePath = ShareUtil.screenShot(activity, scrollView);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    SaveUtils.saveImgFileToAlbum(activity,imagePath);
                                    ToastUtil.shortShow(activity, "图片已保存至相册");
                                }
                            });

                        }
                    }).start();

                }
            });
        });
    }

}
