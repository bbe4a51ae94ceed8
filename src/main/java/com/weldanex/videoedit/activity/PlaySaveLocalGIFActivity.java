/*
 * Previews a local GIF named by the "url" extra, which is used as a file path, and after a confirm
 * dialog adds it to the device's image gallery. Below Android 10, showInPicture registers the
 * existing file in MediaStore by its path and broadcasts a media scan. From Android 10 on, save
 * reads the file into memory and saveGifToGallery writes those bytes into a new MediaStore image
 * entry under Pictures.
 */
package com.weldanex.videoedit.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PlaySaveLocalGIFActivity extends BaseActivity {

    TextView tv_title;
    View title_btn_back;
    View tv_save;
    ImageView iv_gif;

    /**
     * Set from the intent in onCreate and read by both save paths. It must be a file system path,
     * because both paths open it as a File.
     */
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_save_gif);
        title_btn_back = findViewById(R.id.title_btn_back);
        tv_title = findViewById(R.id.tv_title);
        tv_save = findViewById(R.id.tv_save);
        iv_gif = findViewById(R.id.iv_gif);
        tv_title.setText("预览效果");

        title_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilDialog.showWarningDialog(PlaySaveLocalGIFActivity.this, "取消", "确定", "是否保存图片？", new OnDialogOnClickListener() {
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
        // From Android 10 (Q) on, scoped storage applies, so the bytes are written through the
        // content resolver instead of pointing the DATA column at a path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            showInPicture();
        } else {
            byte[] data = null;
            File file = new File(url);
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                // The array is sized from the file length cast to int and filled by one read call.
                // The stream is then closed in finally.
                data = new byte[(int) file.length()];
                in.read(data);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
                // Returning here means no gallery entry is created when the file cannot be read.
                return;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The display name is the current time in milliseconds plus ".gif", so each save gets
            // a fresh name.
            saveGifToGallery(getContext(), data, System.currentTimeMillis() + ".gif");
        }
    }

    //保存图片
    private void saveGifToGallery(Context context, byte[] gifData, String displayName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
        // The RELATIVE_PATH column only exists from Android 10, which is why this method is
        // reached only on that branch. The file lands in Pictures.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // 将图片写入到图库
        try {
            // The bytes go into the entry that was just inserted. Any IOException here shows the
            // failure toast instead of the success one.
            OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
            outputStream.write(gifData);
            outputStream.flush();
            outputStream.close();

            Toast.makeText(context, "已成功保存至手机相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示到相册
     */
    public void showInPicture() {
        File file = new File(url);
        // 把文件插入到系统图库
        try {
            ContentValues values = new ContentValues(1);
            // The new row points at the existing file by its path instead of copying its data.
            values.put(MediaStore.Images.ImageColumns.DATA, url);
            Uri uri = getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert returns null when the provider did not create the row, and in that case no
            // broadcast is sent.
            if (uri == null) {
                Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
                return;
            }

            // The scan broadcast asks the media scanner to pick up the entry so that it appears in
            // the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(intent);
            ToastUtil.toastCenter(getContext(), "已成功保存至手机相册");

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns the activity itself, which is used as the Context for toasts.
     */
    public Context getContext() {
        return this;
    }
}
