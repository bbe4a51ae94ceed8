/*
 * Shows the app version, a switch for personalized recommendations and a link to a filing-record
 * page. The switch value is stored in SPUtil under open_gexing, applied to GlobalSetting when the
 * screen opens, and saved and reapplied on each toggle.
 */
package com.weldanex.videoedit.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.weldanex.videoedit.R;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.util.MyUtil;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.Titlebar;
import com.galtefen.basemoudle.util.ToastUtil;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class SettingActivity extends BaseActivity {

    View back_btn;
    Switch set_gexing;
    TextView versionName;
    View beian;

    /**
     * Preference key for the switch. A missing value reads as true, so personalization starts on.
     */
    public final static String open_gexing="open_gexing";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
        Titlebar.initTitleBar(this);
        set_gexing = findViewById(R.id.set_gexing);
        back_btn = findViewById(R.id.back_btn);
        versionName = findViewById(R.id.versionName);
        beian = findViewById(R.id.beian);
        versionName.setText("当前版本："+ MyUtil.getAppVersionName(this));

        // The saved flag maps to an inverted number: true gives state 0 and false gives state 1.
        // It is applied here so the stored choice takes effect even if the switch is never
        // touched.
        boolean open = (Boolean) SPUtil.get(open_gexing, true);
        set_gexing.setChecked(open);
        if (open){
            GlobalSetting.setPersonalizedState(0);
        }else {
            GlobalSetting.setPersonalizedState(1);
        }
        beian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn"));
                // resolveActivity returns null when no installed app can open the page. In that
                // case startActivity would throw, so a toast asks for a browser instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    ToastUtil.toastCenter("请安装浏览器后再跳转");
                }
            }
        });
        set_gexing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Saves before applying, so the next opening restores this choice. It uses the same
            // 0/1 mapping as above.
            SPUtil.put(open_gexing,isChecked);
            if (isChecked){
                GlobalSetting.setPersonalizedState(0);
                ToastUtil.toastCenter("定向推送已开启");
            }else {
                GlobalSetting.setPersonalizedState(1);
                ToastUtil.toastCenter("定向推送已关闭");
            }
        });
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
