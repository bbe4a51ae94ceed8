/*
 * Hosts the app's three tab fragments in a bottom navigation bar and runs start-up work. It sets
 * the shared PATH output folder, initializes the video and YUV libraries, and subscribes to RxBus
 * events that open a saved video, refresh user info after payment, or exchange a login code for
 * user data. getNewUserInfo and getLoginInfo send OkHttp requests, then on the main thread close
 * the loading dialog and, on success, store the user JSON in SPUtil and post UPDATE_USER_INFO_NEW.
 * All subscriptions live in one CompositeDisposable that is released in onDestroy.
 */
package com.weldanex.videoedit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.weldanex.imageeditlibrary.editimage.EditImageActivity;
import com.weldanex.videoedit.R;
import com.weldanex.videoedit.frgment.HomeFragment;
import com.weldanex.videoedit.frgment.ImageEditFragment;
import com.weldanex.videoedit.frgment.MineFragment;
import com.weldanex.videoedit.util.ToastUtil;
import com.weldanex.videoedit.views.navigation.EasyNavigationBar;
import com.galtefen.basemoudle.adutil.manager.ChaPingManager;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;
import com.galtefen.basemoudle.loginVip.LoginInfoBean;
import com.galtefen.basemoudle.loginVip.OkhttpInfoUtil;
import com.galtefen.basemoudle.privacy.PrivacyDialog;
import com.galtefen.basemoudle.rxbus.RxBus;
import com.galtefen.basemoudle.rxbus.RxCodeConstants;
import com.galtefen.basemoudle.util.JsonUtil;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.LogUtil;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.Titlebar;
import com.galtefen.basemoudle.util.UserUtil;
import com.google.gson.Gson;
import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.libyuv.LibyuvUtil;
import com.luck.picture.lib.immersive.LightStatusBarUtils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends BaseActivity {

    /**
     * App-specific movies folder, filled in onCreate. Other screens such as
     * ImageCleanWaterActivity write output here, so it stays empty until this activity has been
     * created.
     */
    public static String PATH = "";
    public static List<String> heiList = new ArrayList<>();

    EasyNavigationBar navigationBar;
    /**
     * The tab text, icon arrays and fragments list are matched by index, so their lengths and
     * order must agree.
     */
    private String[] tabText = {"首页", "图片编辑", "我的"};

    private int[] selectIcon = {R.drawable.icon_main_home, R.drawable.icon_image_edit, R.drawable.icon_main_mine};
    private int[] normalIcon = {R.drawable.icon_main_unselect_no,
            R.drawable.icon_image_edit_no, R.drawable.icon_main_mine_no};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Request code checked in onActivityResult to send image-editor results to handleEditorImage.
     */
    public static final int ACTION_REQUEST_EDITIMAGE = 9;
    private String SP_VERSION_CODE = "sp_version_code";
    LoadingDialog loadingDialog;
    /**
     * Holds every RxBus subscription so onDestroy can drop them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // PATH is set first because setFileDir and the folder creation below both use it.
        PATH = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        loadingDialog = new LoadingDialog(this);
        // Errors from SDK initialization are caught and ignored, so start-up continues without it.
        try {
            LanSoEditor.initSDK(this, null);
        } catch (Throwable e) {

        }
        LanSongFileUtil.setFileDir(PATH);
        LibyuvUtil.loadLibrary();

        File folder = new File(PATH);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        setContentView(R.layout.activity_main);
        Titlebar.initTitleBar(this);
        LightStatusBarUtils.setLightStatusBar(this, false, false, true, true);
        navigationBar = findViewById(R.id.navigationBar);
        fragments.add(new HomeFragment());
        fragments.add(new ImageEditFragment());
        fragments.add(new MineFragment());

        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(true)
                .build();


        // An empty string is ignored; any other string is treated as a video url and opened in
        // PlaySaveLocalVideoActivity.
        disposables.add(RxBus.getDefault().toObservable(888888, String.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            Intent intent = new Intent(this, PlaySaveLocalVideoActivity.class);
            intent.putExtra("url", s);
            startActivity(intent);
        }));

        disposables.add(RxBus.getDefault().toObservable(RxCodeConstants.WX_PAY_SUCCESS, String.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                ToastUtil.shortShow(MainActivity.this, "支付成功");
                getNewUserInfo();
            }
        }));

        // The posted string is passed to getLoginInfo as the login code; the loading dialog shown
        // here is closed by that method's callbacks.
        disposables.add(RxBus.getDefault().toObservable(RxCodeConstants.WX_LOGIN_SUCCESS, String.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                loadingDialog.setLoadingText("加载中...").show();
                getLoginInfo(s);
            }
        }));

        // Warns about a VIP membership that is about to expire; a dayCount below 1 switches to a
        // message without a day count. Confirming opens OpenVipActivity.
        if (UserUtil.isLogin() && UserUtil.isVIPSoonBecomeDue()) {
            int dayCount = UserUtil.getUserBean().differentDaysByMillisecond();
            UtilDialog.showWarningDialog(this, "我再想想", "前往续费", dayCount >= 1 ? "您的VIP会员还有" + dayCount + "天就要到期了" : "您的VIP会员将即将到期，建议立即续费继续享受VIP特权", new OnDialogOnClickListener() {
                @Override
                public void confirm() {
                    startActivity(new Intent(MainActivity.this, OpenVipActivity.class));
                }
            });
        }
        // Logged-in users get a fresh copy of their info each time this activity is created.
        if (UserUtil.isLogin()) {
            getNewUserInfo();
        }

        ChaPingManager.showAD(this);
    }

    /**
     * Builds a POST with the user id and app id on a new thread and enqueues it, so OkHttp
     * delivers the reply on its own thread. Success and failure both close the loading dialog on
     * the main thread, and only a parsed, successful reply updates the stored user info.
     */
    public void getNewUserInfo() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                OkHttpClient client = OkhttpInfoUtil.getOkHttpClient();

                HashMap map = new HashMap();
                map.put("uId", UserUtil.getUserId());
                map.put("appId", "YOUR_WECHAT_APP_ID");
                Request request = OkhttpInfoUtil.postRequest("https://api.videoeditor.example/basic-api/btz.api.app.user.get", map);
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.close();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the callback thread. A Gson failure is logged and
                        // leaves the bean null, which the main-thread check treats as failure.
                        final String responseData = response.body().string();

                        LOG.e(">>>>>>>>>>>>>>>>>>>  responseData getNewUserInfo  " + responseData);
                        LoginInfoBean parsed = null;
                        try {
                            parsed = new Gson().fromJson(responseData, LoginInfoBean.class);
                        } catch (Exception e) {
                            LOG.exception(e);
                        }
                        final LoginInfoBean loginInfoBean = parsed;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.close();
                                if (loginInfoBean != null && loginInfoBean.getIsSuccess()) {
                                    // Stored under USER_INFO_NEW; the UPDATE_USER_INFO_NEW event
                                    // then tells listeners to reload it.
                                    SPUtil.put("USER_INFO_NEW", JsonUtil.toJson(loginInfoBean.getData()));
                                    RxBus.getDefault().post(RxCodeConstants.UPDATE_USER_INFO_NEW, "");
                                }
                            }
                        });
                    }
                });
            }
        };
        thread.start();
    }


    /**
     * Sends the code as a query parameter in a GET request and stores the returned user data the
     * same way getNewUserInfo does.
     */
    public void getLoginInfo(String code) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                String url = "https://api.videoeditor.example/basic-api/btz.api.wechat.login?appId=YOUR_WECHAT_APP_ID&code=" + code;
                Request request = OkhttpInfoUtil.getRequest(url);
                OkHttpClient client = OkhttpInfoUtil.getOkHttpClient();

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.close();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // read the body here, not on the main thread
                        String body = null;
                        try {
                            body = response.body().string();
                        } catch (IOException e) {
                            LOG.exception(e);
                        }
                        final String responseData = body;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.close();

                                // Parsing runs on the main thread inside try, so a null body, bad
                                // JSON or a null bean is logged instead of crashing.
                                try {
                                    LOG.e(">>>>>>>>>>>>>>>>>>>  responseData getLoginInfo  " + responseData);
                                    final LoginInfoBean loginInfoBean = new Gson().fromJson(responseData, LoginInfoBean.class);
                                    if (loginInfoBean.getIsSuccess()) {
                                        SPUtil.put("USER_INFO_NEW", JsonUtil.toJson(loginInfoBean.getData()));
                                        RxBus.getDefault().post(RxCodeConstants.UPDATE_USER_INFO_NEW, "");
                                    }
                                } catch (Exception e) {
                                    LOG.exception(e);
                                }
                            }
                        });
                    }
                });
            }
        };
        thread.start();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Until BaseSplashActivity's permission flag is set, PrivacyDialog.getADWeight is called
        // on every resume; its listener does nothing.
        if (!BaseSplashActivity.isApplyQuanXian) {
            PrivacyDialog.getADWeight(this, 0, new PrivacyDialog.OnLoadSplashADListener() {
                @Override
                public void load(int index) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super so that no RxBus event reaches a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Shows the exit dialog in place of the default back behavior.
        UtilDialog.showExitAppDialog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ACTION_REQUEST_EDITIMAGE) {
            handleEditorImage(data);
        }
    }

    /**
     * Only the edited flag affects the outcome: true shows a centered toast, and the flag is
     * logged either way.
     */
    private void handleEditorImage(Intent data) {
        data.getStringExtra(EditImageActivity.EXTRA_OUTPUT);
        boolean isDrawPicture = data.getBooleanExtra(EditImageActivity.IMAGE_IS_EDIT, false);
        if (isDrawPicture) {
            ToastUtil.toastCenter(this, "已成功保存至手机相册");
        }
        Log.d("image is edit", "" + isDrawPicture);
    }

}
