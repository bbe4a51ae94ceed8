/*
 * Fetches the cover image for a short-video link and opens it in PlaySaveNetImageActivity.
 * StringUtil.getUrl pulls a link out of the text in et_path, and OkhttpUtil.getFengMian returns a
 * CleanWaterDataBeanBeiYong that leads to one of three outcomes: a rewarded-ad offer when today's
 * uses are spent, opening the image, or an error toast. Shortly after creation the clipboard is
 * read, and if it holds a link the user is asked whether to fill the field with it. A static list
 * of platform icons and labels is shown in rc_view.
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

public class GetVideoFengMianActivity extends BaseActivity {
    private static final String TAG = "GetVideoFengMianActivity";
    View clean_url;
    RecyclerView rc_view;

    /**
     * initLogoData fills this list before LogoAdapter is built from it, so the adapter starts with
     * all eleven entries.
     */
    List<LogoBean> logoBeans = new ArrayList<>();
    TextView tv_get;
    LogoAdapter logoAdapter;
    EditText et_path;
    View title_btn_back;

    ImageView question;

    private String WATER_NUM = "fengmian_num";
    private String OLD_TIME = "fengmian_old_time";
    String test = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_video_fengmian);
        // Debug mode is set on the shared RxFFmpeg instance, so it applies to every caller that
        // uses getInstance.
        RxFFmpegInvoke.getInstance().setDebug(true);
        rc_view = findViewById(R.id.rc_view);
        tv_get = findViewById(R.id.tv_get);
        clean_url = findViewById(R.id.clean_url);
        et_path = findViewById(R.id.et_path);
        title_btn_back = findViewById(R.id.title_btn_back);
        question = findViewById(R.id.question);
        // test is empty, so the field starts blank unless the clipboard prompt fills it.
        et_path.setText(test);
        //初始化数据
        initLogoData();
        logoAdapter = new LogoAdapter(logoBeans);
        rc_view.setAdapter(logoAdapter);

        title_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        clean_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_path.setText("");
            }
        });

        tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty result from getUrl, whatever the input, is treated as no link: only the
                // prompt toast appears and no request is sent.
                String trim = StringUtil.getUrl(et_path.getText().toString());
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.toastCenter(GetVideoFengMianActivity.this, "请输入短视频链接");
                } else {
                    OkhttpUtil.getFengMian(GetVideoFengMianActivity.this, trim, new OkhttpUtil.OnDataBackListener<CleanWaterDataBeanBeiYong>() {
                        @Override
                        public void onDataBack(CleanWaterDataBeanBeiYong dataBeans) {
                            // Code 50001 is checked before any data. It is the case the dialog
                            // text calls today's uses being spent, and it offers a rewarded video
                            // instead of an image.
                            if (dataBeans != null && dataBeans.getCode() == 50001) {
                                final CommonDialog dialog = new CommonDialog(GetVideoFengMianActivity.this);
                                dialog.setPositive("确定");
                                dialog.setNegative("取消");
                                dialog.setTitle("温馨提示")
                                        .setMessage("您今日次数已用尽，请点击确定,观看完整视频" + "，即可获得免费次数！")
                                        .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        // dismiss runs right after showAD is called, not after the
                                        // reward. onAdReward only shows a toast, so the user must
                                        // tap again to retry the fetch.
                                        RewardManager.showAD(GetVideoFengMianActivity.this, new OnADRewardListener() {

                                            @Override
                                            public void onAdReward() {
                                                ToastUtil.toastCenter(GetVideoFengMianActivity.this, "恭喜您获取免费次数成功");
                                            }
                                        });
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNegativeClick() {
                                        dialog.dismiss();
                                    }
                                }).show();
                            } else if (dataBeans != null && dataBeans.getData() != null && !TextUtils.isEmpty(dataBeans.getData().getImg())) {
                                //跳转图片
                                Intent intent = new Intent(GetVideoFengMianActivity.this, PlaySaveNetImageActivity.class);
                                // Reaching here needs non-null data with a non-empty img; that URL
                                // is passed to the viewer under the "url" extra.
                                intent.putExtra("url", dataBeans.getData().getImg());
                                startActivity(intent);
                            } else {
                                // A null reply, missing data or an empty image all end here.
                                ToastUtil.toastCenter(GetVideoFengMianActivity.this, "获取封面失败，请检查原视频是否被删除或联系客服处理！");
                            }
                        }
                    });
                }
            }
        });

        question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // A Handler built with no arguments binds to the creating thread's looper, here the main
        // thread, so this runs once on the UI thread 100 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String str = ClipboardUtil.getText();
                if (!TextUtils.isEmpty(str)) {
                    // Only clipboard text from which getUrl extracts a non-empty link triggers the
                    // prompt. Confirming puts just that link, not the whole clipboard text, into
                    // et_path.
                    final String id = StringUtil.getUrl(str);
                    if (!TextUtils.isEmpty(id)) {

                        UtilDialog.showWarningDialog(GetVideoFengMianActivity.this, "要提取链接:(" + id + ")吗?", true, new OnDialogOnClickListener() {
                            @Override
                            protected void confirm() {
                                et_path.setText(id);
                            }
                        });
                    }
                }
            }
        }, 100);
    }

    /**
     * The list is cleared before adding, so a second call rebuilds the same eleven icon and label
     * pairs instead of appending duplicates.
     */
    private void initLogoData() {
        logoBeans.clear();
        logoBeans.add(new LogoBean(R.drawable.other_icon_1, "斗音获取封面"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_3, "火山获取封面"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_4, "美拍获取封面"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_5, "秒拍获取封面"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_6, "微视获取封面"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_7, "网易云获取封面"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_8, "小影获取封面"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_9, "微博获取封面"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_10, "皮皮虾获取封面"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_11, "映客获取封面"));
        logoBeans.add(new LogoBean(R.drawable.other_icon_12, "小咖秀获取封面"));
    }


}
