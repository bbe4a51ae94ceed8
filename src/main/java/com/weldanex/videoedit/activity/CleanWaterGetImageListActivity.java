/*
 * Fetches the image URLs behind a gallery share link and lets the user page through them and save
 * one image or all of them to the album. The link comes from the input, the "url" extra or the
 * clipboard. The list from OkhttpImageUtil.clearWarningGetImages refills imgs and feeds a
 * ViewPager with an "n/total" counter. nowIndex follows the visible page for single saves.
 * downIndex drives save-all, where each successful download calls save again for the next image.
 * Saving everything requires UserUtil.isVIP. Logged-in users without VIP are sent to
 * OpenVipActivity, and users who are not logged in get a toast.
 */
package com.weldanex.videoedit.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.adapter.ImgPagerAdapter;
import com.weldanex.videoedit.util.DownloadUtil;
import com.weldanex.videoedit.util.OkhttpImageUtil;
import com.weldanex.videoedit.util.StringUtil;
import com.weldanex.videoedit.util.ToastUtil;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;
import com.galtefen.basemoudle.util.ClipboardUtil;
import com.galtefen.basemoudle.util.UiUtil;
import com.galtefen.basemoudle.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class CleanWaterGetImageListActivity extends BaseActivity {
    View clean_url;
    EditText et_path;
    TextView tv_get;
    ImageView question;
    View title_btn_back;
    RelativeLayout rl_img;
    TextView tv_index;
    ViewPager viewPager;
    View save_a_image;
    View save_all_image;
    String test = "";
    /**
     * Image URLs behind the pager, the counter and both save paths. The "imgs" extra (or an empty
     * list) replaces this in onCreate. Each successful fetch later clears and refills it in place.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * Index of the page now shown. onPageSelected updates it and a new fetch resets it to 0.
     * Single save reads imgs at this index.
     */
    int nowIndex = 0;
    /**
     * Position of the image currently being saved during save-all. It advances after each success
     * and returns to 0 when the last image finishes or any download fails.
     */
    int downIndex = 0;
    /**
     * The horizontal bar used by save-all. pd_loading is the spinner for a single image. Both are
     * created in onCreate and dismissed in onDestroy.
     */
    ProgressDialog pd;
    ProgressDialog pd_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuji_clean_water);


        pd = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
        pd_loading = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);


        tv_get = findViewById(R.id.tv_get);
        clean_url = findViewById(R.id.clean_url);
        et_path = findViewById(R.id.et_path);
        title_btn_back = findViewById(R.id.title_btn_back);
        question = findViewById(R.id.question);
        viewPager = findViewById(R.id.viewpager);
        tv_index = findViewById(R.id.tv_index);
        rl_img = findViewById(R.id.rl_img);
        save_all_image = findViewById(R.id.save_all_image);
        save_a_image = findViewById(R.id.save_a_image);
        et_path.setText(test);

        String url = getIntent().getStringExtra("url");
        // A missing extra yields null. It is swapped for an empty list so the later size() and
        // isEmpty() calls still work.
        imgs = getIntent().getStringArrayListExtra("imgs");
        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(url)) {
            et_path.setText(url);
        }
        title_btn_back.setOnClickListener(v -> {
            finish();
        });
        save_all_image.setOnClickListener(view -> {

            if (imgs == null || imgs.isEmpty()) {
                return;
            }
            boolean vip = UserUtil.isVIP();
            if (vip) {
                UtilDialog.showWarningDialog(CleanWaterGetImageListActivity.this, "取消", "确定", "你确定要下载全部图片吗？", new OnDialogOnClickListener() {
                    @Override
                    public void confirm() {
                        // Only the first download starts here. save() chains the remaining ones
                        // from its success callback, beginning at downIndex, which is 0 after any
                        // finished or failed run.
                        save(imgs.get(downIndex), 2);

                    }
                });


            } else {
                boolean login = UserUtil.isLogin();
                if (login) {
                    UtilDialog.showWarningDialog(CleanWaterGetImageListActivity.this, "取消", "开通VIP", "需要开通VIP才可以一键提取全部图片哦!", new OnDialogOnClickListener() {
                        @Override
                        public void confirm() {
                            startActivity(new Intent(CleanWaterGetImageListActivity.this, OpenVipActivity.class));
                        }
                    });

                } else {
                    ToastUtil.toastCenter(this, "您必须先登录才能使用哦");
                }

            }
        });

        save_a_image.setOnClickListener(view -> {
            // Guards imgs.get(nowIndex) in the dialog below against an empty list.
            if (imgs.size() < 1) {
                return;
            }

            UtilDialog.showWarningDialog(CleanWaterGetImageListActivity.this, "取消", "确定", "你确定要下载当前图片吗？", new OnDialogOnClickListener() {
                @Override
                public void confirm() {
                    save(imgs.get(nowIndex), 1);

                }
            });


        });

        clean_url.setOnClickListener(v -> {
            et_path.setText("");
        });
        tv_get.setOnClickListener(v -> {
            final String trim = et_path.getText().toString();
            final String url1 = StringUtil.getUrl(trim);
            if (TextUtils.isEmpty(url1)) {
                ToastUtil.toastCenter(this, "请输入图集短视频链接");
                return;
            }

            OkhttpImageUtil.clearWarningGetImages(this, url1, new OkhttpImageUtil.OnDataBackListener<List<String>>() {
                @Override
                public void onDataBack(List<String> dataBeanBeiYong) {

                    // A new adapter opens on page 0, so nowIndex and the counter are reset to
                    // match. Otherwise a single save could pick an image from the previous list's
                    // position.
                    if (dataBeanBeiYong != null && dataBeanBeiYong.size() >= 1) {

                        imgs.clear();
                        imgs.addAll(dataBeanBeiYong);
                        nowIndex = 0;
                        UiUtil.visible(rl_img);
                        tv_index.setText("1" + "/" + imgs.size());

                        viewPager.setAdapter(new ImgPagerAdapter(CleanWaterGetImageListActivity.this, dataBeanBeiYong));

                    } else {
                        ToastUtil.toastCenter(CleanWaterGetImageListActivity.this,
                                "获取无水印图集失败，请检查原图集是否被删除或联系客服处理！！！");
                    }
                }
            });

        });


        question.setOnClickListener(v -> {

        });

        // The image area is shown only when the "imgs" extra brought images. Otherwise it stays
        // hidden until a fetch succeeds.
        if (imgs != null && !imgs.isEmpty()) {
            UiUtil.visible(rl_img);
            tv_index.setText("1" + "/" + imgs.size());

            viewPager.setAdapter(new ImgPagerAdapter(CleanWaterGetImageListActivity.this, imgs));

        } else {

            UiUtil.gone(rl_img);
        }


        //判断剪贴板内的内容是否包含url
        if (TextUtils.isEmpty(url)) {
            // Same clipboard prompt as the video screen. It runs only without a "url" extra, 100
            // ms after onCreate, and fills the input only on confirm.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String text = ClipboardUtil.getText();
                    if (!TextUtils.isEmpty(text)) {
                        String s = StringUtil.getUrl(text);
                        if (!TextUtils.isEmpty(s)) {

                            UtilDialog.showWarningDialog(CleanWaterGetImageListActivity.this, "要提取链接:(" + s + ")吗?", true, new OnDialogOnClickListener() {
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

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, swiping to position 2 of 5 images sets nowIndex to 2 and shows
                // "3/5".
                nowIndex = position;
                tv_index.setText((position + 1) + "/" + imgs.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Lets the anonymous callbacks below get this activity as a Context.
     */
    public Context getContext() {
        return this;
    }

    /**
     * type 1 saves one URL behind a spinner. type 2 is one step of save-all: the bar's max is
     * imgs.size() and its progress is downIndex, so each chained call moves it one step.
     */
    public void save(final String url, final int type) {

        if (type == 1) {
            pd_loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd_loading.setMessage("正在保存...");
            pd_loading.show();
        } else {
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条风格，风格为长形
            pd.setMessage("正在下载图片");
            pd.setCanceledOnTouchOutside(false);// 不允许触摸进度条以外区域取消进度条
            pd.setMax(imgs.size());
            pd.setProgress(downIndex);
            pd.show();// 显示进度条


        }
        // Both outcomes are passed to the UI thread with runOnUiThread before any dialog, toast or
        // downIndex is touched.
        DownloadUtil.get().download(getContext(), 1, url, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each success waits 1000 ms before finishing or starting the next
                        // download.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // For example, with 3 images, downIndex 0 and 1 each increment and
                                // call save again. At downIndex 2, which equals size - 1, the
                                // completion toast shows, downIndex returns to 0 and pd closes.
                                if (type == 2) {
                                    if (downIndex == imgs.size() - 1) {
                                        ToastUtil.toastCenter(getContext(), "全部下载完成，已成功保存至手机相册里");
                                        downIndex = 0;
                                        pd.dismiss();
                                    } else {
                                        downIndex++;
                                        save(imgs.get(downIndex), type);
                                    }
                                } else {
                                    ToastUtil.toastCenter(getContext(), "下载完成，已成功保存至手机相册");
                                    pd_loading.dismiss();
                                }
                            }
                        }, 1000);


                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure at any step resets downIndex and closes both dialogs. This
                        // ends the save-all chain, and the next save-all begins at the first
                        // image.
                        downIndex = 0;
                        Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                        pd_loading.dismiss();
                        pd.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing when the activity is destroyed.
        pd.dismiss();
        pd_loading.dismiss();
    }
}
