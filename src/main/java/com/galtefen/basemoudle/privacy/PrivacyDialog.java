/*
 * Gates app start on privacy consent, then loads remote ad and feature settings before the splash
 * continues. check reads a stored consent flag. If it is already set, check fetches the config at
 * once with from=0. Otherwise it shows a non-cancelable dialog whose two linked phrases open the
 * terms and policy screens. Agreeing stores the flag, initializes SDKs through InitSDKUtil and
 * fetches the config with from=1. Exiting stores false and finishes the activity. getADWeight
 * posts to a config endpoint and copies the returned values into SPUtil, or doLoadWeightError
 * writes fixed defaults on any failure. Either path then calls listener.load(from) on the UI
 * thread.
 */
package com.galtefen.basemoudle.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galtefen.basemoudle.R;
import com.galtefen.basemoudle.adutil.manager.bean.ConfigBean;
import com.galtefen.basemoudle.adutil.manager.bean.OutBean;
import com.galtefen.basemoudle.adutil.manager.bean.ZhongBean;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.util.InitSDKUtil;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.LogUtil;
import com.galtefen.basemoudle.util.MyUtil;
import com.galtefen.basemoudle.util.Rom;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PrivacyDialog extends Dialog {

    /**
     * SPUtil key for the consent flag, read by check and written by both dialog buttons.
     */
    private static String SP_PRIVACY = "sp_privacy";
    private static String SP_VERSION_CODE = "sp_version_code";
    private static boolean isCheckPrivacy;
    public static String getCleanShuiYinUrl = "http://api.watermark-parse.example/jiexi";
    public static String getCleanShuiYinUrlbeiYong = "https://admin.media-backup.example/media";

    /**
     * Back and outside touches are disabled, so the dialog closes only through one of its two
     * buttons.
     */
    public PrivacyDialog(Context context) {
        super(context, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public static void check(final Activity activity, final OnLoadSplashADListener loadSplashADListener) {
        // Defaults to false when nothing is stored, so on a first launch the dialog is shown.
        isCheckPrivacy = (boolean) SPUtil.get(SP_PRIVACY, false);
        if (isCheckPrivacy) {
            // from=0 tells the listener that consent was given on an earlier launch.
            getADWeight(activity, 0, loadSplashADListener);
        } else {
            showPrivacy(activity, loadSplashADListener);
        }
    }

    private static void showPrivacy(final Activity activity, final OnLoadSplashADListener loadSplashADListener) {
        final PrivacyDialog dialog = new PrivacyDialog(activity);
        TextView text_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = dialog.findViewById(R.id.btn_enter);
        dialog.show();

        String tips = "欢迎您使用" + activity.getResources().getString(R.string.app_name) +
                "APP,根据《个人信息安全规范》要求,尊重并保护用户个人隐私安全，请您在使用前仔细阅读《用户协议》和《隐私政策》条款,同意后开启我们的服务。";
        String key1 = activity.getResources().getString(R.string.privacy_tips_key1);
        String key2 = activity.getResources().getString(R.string.privacy_tips_key2);
        // key1 and key2 must appear in tips. indexOf returns -1 otherwise, and setSpan rejects a
        // negative start. Only the first occurrence of each key is styled.
        int index1 = tips.indexOf(key1);
        int index2 = tips.indexOf(key2);

        SpannableString spannableString = new SpannableString(tips);
        // Each key range gets a blue color, an 18dp size (true means dip units) and a click
        // handler. Clicking key1 opens TermsActivity and clicking key2 opens
        // PrivacyPolicyActivity.
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorBlue)), index1, index1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorBlue)), index2, index2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), index1, index1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), index2, index2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, TermsActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline is removed, so the link is marked only by the color span.
                ds.setUnderlineText(false);
            }
        }, index1, index1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, index2, index2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // A transparent highlight stops a tapped link from flashing a background, and
        // LinkMovementMethod is required for ClickableSpan to receive taps.
        text_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        text_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        text_privacy_tips.setText(spannableString);

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog is set to 80% of the display width, so a 1080px screen gives 864px. It is
        // applied after show() to the window that is already visible.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
        dialog.getWindow().setAttributes(attributes);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing false keeps consent unset, so the dialog is shown again on the next
                // launch.
                SPUtil.put(SP_PRIVACY,false);
                dialog.dismiss();
                activity.finish();
                ToastUtil.shortShow(activity, "您需要同意" + activity.getResources().getString(R.string.app_name) + "用户协议及隐私政策才能继续使用我们的产品和服务");
            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The flag is saved before SDK init and the config fetch, so a later launch skips
                // the dialog even if the fetch fails.
                SPUtil.put(SP_PRIVACY, true);
                InitSDKUtil.initSDK(activity);
                getADWeight(activity, 1, loadSplashADListener);
            }
        });

    }

    public static void getADWeight(final Activity activity, final int from, final OnLoadSplashADListener loadSplashADListener) {

        // The three-second timeouts bound how long the splash waits before the fallback path runs.
        // The POST carries an empty form body.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .build();
        RequestBody formBody = new FormBody.Builder()
                .build();
        Request request = new Request.Builder()
                .url("https://api.app-config.example/basic-api/btz.api.appdicttype.get?code=shuiyinandroid")
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LOG.exception(e);
                // onFailure runs on an OkHttp background thread. The Handler is created inside
                // runOnUiThread so that it binds to the main looper, and the fallback then runs
                // 500ms later.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                doLoadWeightError(activity, from, loadSplashADListener);
                            }
                        };
                        handler.postDelayed(runnable, 500);

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.code() != 200) {
                        // A non-200 response is closed unread, and the defaults are applied.
                        response.close();
                        doLoadWeightError(activity, from, loadSplashADListener);
                    } else {
                        // string() reads the whole body and closes it.
                        String result = response.body().string();
                        LogUtil.e(">>>>pp " + result.length());
                        OutBean outBean = new Gson().fromJson(result, OutBean.class);
                        List<ZhongBean> data = outBean.getData();
                        // Only the first entry of data is used. An empty list or a null parse
                        // result throws, and the catch below then applies the defaults.
                        ConfigBean shuiyinandroid = data.get(0).getChildren();
                        // isApplyQuanXian becomes false only when the installed version code
                        // equals the code that the config gives for the detected ROM. For
                        // installed 15 and config 15 it is false, and for 16 it is true. An
                        // unrecognized ROM always gets true.
                        if (Rom.isEmui()) {
                            BaseSplashActivity.isApplyQuanXian = MyUtil.getAppVersionCode(activity) != shuiyinandroid.huawei_code;
                        } else if (Rom.isOppo()) {
                            BaseSplashActivity.isApplyQuanXian = MyUtil.getAppVersionCode(activity) != shuiyinandroid.oppo_code;
                        } else if (Rom.isMiui()) {
                            BaseSplashActivity.isApplyQuanXian = MyUtil.getAppVersionCode(activity) != shuiyinandroid.xiaomi_code;
                        } else if (Rom.isVivo()) {
                            BaseSplashActivity.isApplyQuanXian = MyUtil.getAppVersionCode(activity) != shuiyinandroid.vivo_code;
                        } else if (Rom.isFlyme()) {
                            BaseSplashActivity.isApplyQuanXian = MyUtil.getAppVersionCode(activity) != shuiyinandroid.meizu_code;
                        } else {
                            BaseSplashActivity.isApplyQuanXian = true;
                        }
                        // Each config field is stored under a fixed SPUtil key for other screens
                        // to read.
                        SPUtil.put("SP_GDT_SPLASH", shuiyinandroid.GDT_SPLASH);
                        SPUtil.put("SP_GDT_BANNER", shuiyinandroid.GDT_BANNER);
                        SPUtil.put("SP_GDT_NATIVE", shuiyinandroid.GDT_NATIVE);
                        SPUtil.put("SP_GDT_REWARD", shuiyinandroid.GDT_REWARD);
                        SPUtil.put("SP_CSJ_SPLASH", shuiyinandroid.CSJ_SPLASH);
                        SPUtil.put("SP_CSJ_BANNER", shuiyinandroid.CSJ_BANNER);
                        SPUtil.put("SP_CSJ_NATIVE", shuiyinandroid.CSJ_NATIVE);
                        SPUtil.put("SP_CSJ_REWARD", shuiyinandroid.CSJ_REWARD);
                        SPUtil.put("SP_LT_REWARD", shuiyinandroid.LT_REWARD);
                        SPUtil.put("LTAD_APPID", shuiyinandroid.LTAD_APPID);
                        SPUtil.put("LTAD_JL_ID", shuiyinandroid.LTAD_JL_ID);
                        LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>> LT_REWARD " +  shuiyinandroid.LT_REWARD);
                        LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>> LTAD_APPID " + shuiyinandroid.LTAD_APPID);
                        LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>> LTAD_JL_ID " +shuiyinandroid.LTAD_JL_ID);
                        SPUtil.put("SP_NO_PERMISSION", shuiyinandroid.No_Permission);
                        SPUtil.put("SP_DIALOG_UPLOAD", shuiyinandroid.Dialog_Upload);
                        SPUtil.put("SHUIYIN_TOKEN", shuiyinandroid.shuiyin_token);
                        SPUtil.put("SP_OPEN_VIP", shuiyinandroid.openvip);
                        SPUtil.put("SP_JIKE_KEY", shuiyinandroid.jikeKey);
                        SPUtil.put("SP_JIKE_SK", shuiyinandroid.jiKeSK);
                        SPUtil.put("SP_JIKE_SK", shuiyinandroid.jiKeSK);
                        SPUtil.put("SP_JIKE_SK", shuiyinandroid.jiKeSK);
                        SPUtil.put("SP_JIKE_SK", shuiyinandroid.jiKeSK);
                        SPUtil.put("HUAWEI_VIP", shuiyinandroid.huawei_vip);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadSplashADListener.load(from);
                            }
                        });

                    }
                } catch (Exception e) {
                    // any read or parse failure falls back to the default weights
                    doLoadWeightError(activity, from, loadSplashADListener);
                }
            }
        });
    }

    /**
     * Writes 1 to every weight key, fixed ids for the LT entries, false to both flags and 10000 to
     * SP_ONPAUSETIME, which only this path sets. Token, VIP and jike keys are left untouched, so
     * values stored by an earlier successful fetch persist.
     */
    private static void doLoadWeightError(Activity activity, int from, final OnLoadSplashADListener loadSplashADListener) {
        SPUtil.put("SP_GDT_SPLASH", 1);
        SPUtil.put("SP_GDT_BANNER", 1);
        SPUtil.put("SP_GDT_NATIVE", 1);
        SPUtil.put("SP_GDT_REWARD", 1);
        SPUtil.put("SP_CSJ_SPLASH", 1);
        SPUtil.put("SP_CSJ_BANNER", 1);
        SPUtil.put("SP_CSJ_NATIVE", 1);
        SPUtil.put("SP_CSJ_REWARD", 1);
        SPUtil.put("SP_LT_REWARD", 1);
        SPUtil.put("LTAD_APPID", "YOUR_LTAD_APP_ID");
        SPUtil.put("LTAD_JL_ID", "YOUR_LTAD_REWARD_ID");
        SPUtil.put("SP_LT_REWARD", 1 );
        SPUtil.put("SP_NO_PERMISSION", false);
        SPUtil.put("SP_DIALOG_UPLOAD", false);
        SPUtil.put("SP_ONPAUSETIME", 10000);
        // The listener still receives the original from value, so callers cannot tell a fallback
        // from a successful fetch.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadSplashADListener.load(from);
            }
        });
    }

    /**
     * Called on the UI thread once settings are stored, with from 0 when consent was already on
     * record and 1 when the user has just agreed.
     */
    public interface OnLoadSplashADListener {

        void load(int from);

    }
}
