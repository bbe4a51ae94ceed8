// Stand-in for the weixinrecorded library's size-crop screen (not served by any registry): the user picks a
// frame ratio and the video of extra intent_path is cropped to its largest centred frame of that ratio.
package com.zhaoss.weixinrecorded.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

public class CutSizeActivity extends VideoWorkActivity {
    static final String[] RATIOS = {"1:1", "4:3", "3:4", "16:9", "9:16"};
    RadioGroup group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("尺寸剪裁");
        group = new RadioGroup(this);
        for (int i = 0; i < RATIOS.length; i++) {
            RadioButton b = new RadioButton(this);
            b.setId(i + 1);
            b.setText(RATIOS[i]);
            group.addView(b);
        }
        group.check(1);
        root.addView(group);
        addButton("完成", v -> {
            String[] r = RATIOS[Math.max(0, group.getCheckedRadioButtonId() - 1)].split(":");
            String a = r[0], b = r[1];
            String crop = "crop=trunc(min(iw\\,ih*" + a + "/" + b + ")/2)*2:trunc(min(ih\\,iw*" + b + "/" + a + ")/2)*2";
            String out = outPath("cutsize");
            run(List.of("-i", path, "-vf", crop, "-preset", "superfast", out), out);
        });
    }
}
