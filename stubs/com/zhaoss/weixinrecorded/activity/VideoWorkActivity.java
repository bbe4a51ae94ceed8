// Stand-in for the weixinrecorded library's screens (not served by any registry): the part CutSizeActivity and
// EditVideoActivity share: a screen built in code around the video of extra intent_path, and the ffmpeg run
// whose result opens the app's PlaySaveLocalVideoActivity.
package com.zhaoss.weixinrecorded.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldanex.videoedit.activity.MainActivity;
import com.weldanex.videoedit.activity.PlaySaveLocalVideoActivity;

import io.microshow.rxffmpeg.FFmpegProcess;

import java.io.File;
import java.util.List;

public abstract class VideoWorkActivity extends Activity {
    protected String path;
    protected LinearLayout root;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra("intent_path");
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(this);
        name.setText(path == null ? "" : new File(path).getName());
        root.addView(name);
        setContentView(root);
    }

    protected Button addButton(String text, View.OnClickListener l) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(l);
        root.addView(b);
        return b;
    }

    protected String outPath(String prefix) {
        String dir = TextUtils.isEmpty(MainActivity.PATH) ? String.valueOf(getExternalFilesDir(Environment.DIRECTORY_MOVIES)) : MainActivity.PATH;
        new File(dir).mkdirs();
        return dir + File.separator + prefix + System.currentTimeMillis() + ".mp4";
    }

    /** Runs ffmpeg on args off the main thread; success opens the player on out and closes this screen. */
    protected void run(List<String> args, String out) {
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在处理...");
        dialog.setCancelable(false);
        dialog.setMax(100);
        dialog.show();
        new Thread(() -> {
            String err;
            try {
                err = new FFmpegProcess().run(args, 1f, (p, t) -> runOnUiThread(() -> dialog.setProgress(p)));
            } catch (Exception e) {
                err = String.valueOf(e);
            }
            boolean ok = err == null;
            runOnUiThread(() -> {
                dialog.dismiss();
                if (isFinishing() || isDestroyed()) return;
                if (!ok) {
                    Toast.makeText(this, "处理失败，可以尝试其他视频...", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new android.content.Intent(this, PlaySaveLocalVideoActivity.class).putExtra("url", out));
                finish();
            });
        }, "VideoWork").start();
    }
}
