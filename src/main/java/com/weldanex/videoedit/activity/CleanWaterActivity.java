/*
 * Takes a share link that is typed in, passed as the "url" extra or offered from the clipboard,
 * and sends the result of StringUtil.getUrl to OkhttpUtil.removeWatermark. The callback then takes
 * one of three branches. A response code of 50001 opens a dialog offering a rewarded ad. A
 * response whose data holds a non-empty URL opens PlaySaveNetVieoActivity with that URL. Anything
 * else shows a failure toast. Below the input, a RecyclerView lists a fixed set of platform logos
 * built by initLogoData.
 */
package com.weldanex.videoedit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.bean.CleanWaterDataBeanBeiYong;
import com.weldanex.videoedit.bean.LogoBean;
import com.weldanex.videoedit.util.OkhttpUtil;
import com.weldanex.videoedit.util.StringUtil;
import com.weldanex.videoedit.util.ToastUtil;
import com.galtefen.basemoudle.adutil.manager.RewardManager;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.dialog.CommonDialog;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;
import com.galtefen.basemoudle.util.ClipboardUtil;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.util.ArrayList;
import java.util.List;

public class CleanWaterActivity extends BaseActivity {
    View clean_url;
    EditText et_path;
    TextView tv_get;
    ImageView question;
    View title_btn_back;
    RecyclerView rc_view;
    private static final String TAG = "CleanWaterActivity";

    /**
     * Initial text of the input field. It is written before the "url" extra is read, so a
     * non-empty extra replaces it.
     */
    String test = "";

    /**
     * Holds the "url" intent extra, and whether it is empty decides if the clipboard is checked.
     * The click handler declares its own local url, so extracting a link never changes this field.
     */
    String url = "";
    LogoAdapter logoAdapter;
    List<LogoBean> logoBeans = new ArrayList<>();
    private String WATER_NUM = "water_num";
    private String OLD_TIME = "old_time";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_water);
        {
            // 设置开启ffmpeg运行信息
            RxFFmpegInvoke.getInstance().setDebug(true);
        }
        rc_view = findViewById(R.id.rc_view);
        tv_get = findViewById(R.id.tv_get);
        clean_url = findViewById(R.id.clean_url);
        et_path = findViewById(R.id.et_path);
        title_btn_back = findViewById(R.id.title_btn_back);
        question = findViewById(R.id.question);
        et_path.setText(test);

        // The list must be filled before LogoAdapter is built, since the adapter receives this
        // same list instance.
        initLogoData();
        logoAdapter = new LogoAdapter(logoBeans);
        rc_view.setAdapter(logoAdapter);
        title_btn_back.setOnClickListener(v -> {
            finish();
        });

        // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty treats null
        // like "". Either way the input keeps its initial text and the clipboard check below runs.
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            et_path.setText(url);
        }
        clean_url.setOnClickListener(v -> {
            et_path.setText("");
        });
        tv_get.setOnClickListener(v -> {
            // Only the value StringUtil.getUrl returns from the raw input is sent on. A null or
            // empty result stops here with a toast asking for a link, and no request is made.
            final String trim = et_path.getText().toString() ;
            final String url = StringUtil.getUrl(trim);
            if (TextUtils.isEmpty(url)) {
                ToastUtil.toastCenter(this, "请输入短视频链接");
                return;
            }

            OkhttpUtil.removeWatermark(this, url, new OkhttpUtil.OnDataBackListener<CleanWaterDataBeanBeiYong>() {
                @Override
                public void onDataBack(CleanWaterDataBeanBeiYong dataBeanBeiYong) {

                    // The 50001 check comes first and returns, so such a response never reaches
                    // the data branch or the failure toast below.
                    if (dataBeanBeiYong != null && dataBeanBeiYong.getCode() == 50001) {
                        CommonDialog dialog = new CommonDialog(CleanWaterActivity.this);
                        dialog.setPositive("确定");
                        dialog.setNegative("取消");
                        dialog.setTitle("温馨提示")
                                .setMessage("您今日次数已用尽，请点击确定,观看完整视频，即可获得免费次数！")
                                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                // The reward callback only shows a toast. The dialog is dismissed
                                // as soon as showAD is called, not when the reward arrives.
                                RewardManager.showAD(CleanWaterActivity.this, new OnADRewardListener() {
                                    @Override
                                    public void onAdReward() {
                                        ToastUtil.toastCenter(CleanWaterActivity.this, "恭喜您获取免费次数成功");
                                    }
                                });
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick() {
                                dialog.dismiss();
                            }
                        }).show();
                        return;
                    }
                    // Each level is null-checked in order, so a response without data or with an
                    // empty URL falls through to the failure toast instead of throwing.
                    if (dataBeanBeiYong != null && dataBeanBeiYong.getData() != null
                            && !TextUtils.isEmpty(dataBeanBeiYong.getData().getUrl())) {
                        Intent intent = new Intent(CleanWaterActivity.this, PlaySaveNetVieoActivity.class);


                        intent.putExtra("url", dataBeanBeiYong.getData().getUrl());


                        startActivity(intent);
                    } else {
                        ToastUtil.toastCenter(CleanWaterActivity.this, "去除水印失败，请检查原视频是否被删除或联系客服处理！");
                    }
                }
            });

        });


        question.setOnClickListener(v -> {
        });


        //判断剪贴板内的内容是否包含url
        if (TextUtils.isEmpty(url)) {
            // Runs only when no "url" extra arrived. The clipboard read is posted 100 ms later
            // rather than done inline in onCreate. Any link found is offered in a dialog and
            // written into the input only if the user confirms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String text = ClipboardUtil.getText();
                    if (!TextUtils.isEmpty(text)) {
                        String s = StringUtil.getUrl(text);
                        if (!TextUtils.isEmpty(s)) {

                            UtilDialog.showWarningDialog(CleanWaterActivity.this, "要提取链接:(" + s + ")吗?", true, new OnDialogOnClickListener() {
                                @Override
                                protected void confirm() {
                                    et_path.setText(s);
                                }
                            });

                        }
                    }

                }
            }, 100);
        }
    }

    /**
     * Clearing first means a repeat call rebuilds the same eleven entries instead of appending
     * duplicates.
     */
    private void initLogoData() {

        logoBeans.clear();
        logoBeans.add(new LogoBean(R.drawable.other_icon_1, "斗音去水印"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_3, "火山去水印"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_4, "美拍去水印"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_5, "秒拍去水印"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_6, "微视去水印"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_7, "网易云去水印"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_8, "小影去水印"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_9, "微博去水印"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_10, "皮皮虾去水印"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_11, "映客去水印"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_12, "小咖秀去水印"));

    }

}
