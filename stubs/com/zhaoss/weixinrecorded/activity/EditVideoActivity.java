// Stand-in for the weixinrecorded library's video edit screen (not served by any registry): the user types a
// text that is drawn at the bottom of the video of extra intent_path (as a subtitle in WenQuanYi Zen Hei, Debian's
// fonts-wqy-zenhei, so that Chinese renders).
package com.zhaoss.weixinrecorded.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class EditVideoActivity extends VideoWorkActivity {
    static final String ASS = "[Script Info]\nScriptType: v4.00+\nPlayResY: 288\n\n[V4+ Styles]\n"
            + "Format: Name, Fontname, Fontsize, PrimaryColour, OutlineColour, BackColour, Bold, Italic, BorderStyle, Outline, Shadow, Alignment, MarginL, MarginR, MarginV\n"
            + "Style: Default,WenQuanYi Zen Hei,24,&H00FFFFFF,&H00000000,&H80000000,0,0,3,2,0,2,10,10,20\n\n[Events]\n"
            + "Format: Layer, Start, End, Style, Text\nDialogue: 0,0:00:00.00,9:59:59.00,Default,";
    EditText text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("加水印");
        text = new EditText(this);
        text.setHint("请输入文字");
        root.addView(text);
        addButton("完成", v -> {
            String s = text.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                Toast.makeText(this, "请输入文字", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                File f = new File(getCacheDir(), "text" + System.currentTimeMillis() + ".ass");
                String line = s.replace("{", "\\{").replace("}", "\\}").replaceAll("\r?\n", "\\\\N");
                Files.write(f.toPath(), (ASS + line + "\n").getBytes(StandardCharsets.UTF_8));
                String path2 = f.getAbsolutePath().replace("\\", "/").replace(":", "\\:").replace("'", "\\'");
                String out = outPath("text");
                run(List.of("-i", path, "-vf", "ass=" + path2, "-preset", "superfast", out), out);
            } catch (Exception e) {
                Toast.makeText(this, "处理失败，可以尝试其他视频...", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
