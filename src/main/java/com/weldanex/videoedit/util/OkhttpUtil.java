/*
 * Turns a shared video link into a playable url and cover image. getFengMian and removeWatermark
 * check connectivity, show the shared loading dialog and start a thread that calls getOkhttp1.
 * getOkhttp1 sends the URL-encoded link through the shared OkHttp client and parses the Gson reply
 * on the UI thread. A video reply is copied into a new CleanWaterDataBeanBeiYong for the listener,
 * while a picture reply asks the user first and then opens CleanWaterGetImageListActivity with the
 * list. Other reply codes end in a reward-ad offer, a login prompt or the generic failure toast
 * from showError.
 */
package com.weldanex.videoedit.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.weldanex.videoedit.activity.CleanWaterGetImageListActivity;
import com.weldanex.videoedit.bean.CleanWaterDataBeanBeiYong;
import com.weldanex.videoedit.bean.MJiKeShiPinBean;
import com.galtefen.basemoudle.adutil.manager.RewardManager;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.galtefen.basemoudle.dialog.CommonDialog;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;
import com.galtefen.basemoudle.loginVip.OkhttpInfoUtil;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.LogUtil;
import com.galtefen.basemoudle.wxlogin.LoginTools;
import com.google.gson.Gson;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpUtil {
    /**
     * Shared by getFengMian and removeWatermark. Each call overwrites it, and closes go to whichever
     * dialog was stored last.
     */
    private static LoadingDialog loadingDialog;

    /**
     * Called only for a video reply, on the UI thread, with a new wrapper whose data holds the url
     * and cover image.
     */
    public interface OnDataBackListener<T> {
        void onDataBack(T t);
    }

    /**
     * Differs from removeWatermark only in the offline toast and loading text. Both run the same
     * request and the same result handling.
     */
    public static void getFengMian(FragmentActivity activity, String url, OnDataBackListener<CleanWaterDataBeanBeiYong> listener) {
        // When offline it returns before any dialog is created, so the listener is never called
        // for this request.
        if (!isNetworkReachable(activity)) {
            ToastUtil.toastCenter(activity, "必须在联网状态下使用");
            return;
        }
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setLoadingText("正在获取封面...").show();
        // The thread only queues the call; OkHttp's enqueue runs the request on its own
        // dispatcher.
        new Thread() {
            @Override
            public void run() {
                getOkhttp1(activity, url, listener);
            }
        }.start();

    }

    public static void removeWatermark(FragmentActivity activity, String url, OnDataBackListener<CleanWaterDataBeanBeiYong> listener) {
        if (!isNetworkReachable(activity)) {
            ToastUtil.toastCenter(activity, "请检查您的手机网络");
            return;
        }
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setLoadingText("正在去除水印...").show();
        new Thread() {
            @Override
            public void run() {
                getOkhttp1(activity, url, listener);

            }
        }.start();

    }

    /**
     * Same rule as the image helper: null, empty or failing input gives an empty string. Example:
     * "a b&c" becomes "a+b%26c".
     */
    public static String urlEncoded(String str) {
        if (str != null && !str.equals("")) {
            try {
                return URLEncoder.encode(new String(str.getBytes(), "UTF-8"), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private static void getOkhttp1(FragmentActivity activity, String finalUrl, OnDataBackListener<CleanWaterDataBeanBeiYong> listener) {
        // A null or empty link becomes an empty url parameter, but the request is still sent and
        // its reply goes through the same branches.
        String s = urlEncoded(finalUrl);

        Request request = OkhttpInfoUtil.getRequest("https://api.videoedit.example/basic-api/btz.api.paidapi.jike.get?url=" + s);
        Call call = OkhttpInfoUtil.getOkHttpClient().newCall(request);
        // Both callbacks run on an OkHttp background thread, so every UI change below is posted
        // with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LOG.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>   onFailure " + e.getMessage());
                // Network failures such as a timeout or no route show the same toast as a bad
                // reply.
                showError(activity, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() blocks on network I/O, so the body is read here, off the UI thread,
                // before the result is posted.
                String responseData = response.body().string();

                Gson gson = new Gson();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LOG.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>   responseData " + responseData);
                        try {
                            MJiKeShiPinBean mShiPinBean = gson.fromJson(responseData, MJiKeShiPinBean.class);
                            LOG.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>   mShiPinBean " + mShiPinBean.code);
                            // Here the dialog is closed inside each handled branch rather than
                            // before parsing; the parse-error and unknown-code paths rely on
                            // showError to close it.
                            if (mShiPinBean.code == 200) {
                                loadingDialog.close();
                                // Pictures take priority over a url. The user must confirm before
                                // the list screen opens, and the listener is not called on this
                                // path.
                                if (mShiPinBean.data != null && mShiPinBean.data.pics != null && mShiPinBean.data.getPics().size() > 0) {
                                    UtilDialog.showWarningDialog(activity, "取消", "确定", "您的链接为图集链接，是否要继续提取图集？", new OnDialogOnClickListener() {
                                        @Override
                                        public void confirm() {
                                            Intent intent = new Intent(activity, CleanWaterGetImageListActivity.class);
                                            // The list screen gets the original link, not the
                                            // encoded form.
                                            intent.putExtra("url", finalUrl);
                                            LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>> imgsa  " + mShiPinBean.data.pics);
                                            // The cast works because Gson fills a List field with
                                            // an ArrayList by default.
                                            intent.putStringArrayListExtra("imgs", (ArrayList<String>) mShiPinBean.data.pics);
                                            activity.startActivity(intent);
                                        }
                                    });

                                } else if (mShiPinBean.data != null && !TextUtils.isEmpty(mShiPinBean.data.url)) {
                                    // Only url and photo are carried over, and the photo goes into
                                    // the img field. Example: a reply with url v and photo p gives
                                    // a wrapper whose data has url v and img p.
                                    CleanWaterDataBeanBeiYong mCleanWaterDataBeanBeiYong = new CleanWaterDataBeanBeiYong();
                                    CleanWaterDataBeanBeiYong.DataBean dataBean = new CleanWaterDataBeanBeiYong.DataBean();
                                    MJiKeShiPinBean.DataDTO data = mShiPinBean.data;
                                    dataBean.setUrl(data.url);
                                    dataBean.setImg(data.photo);
                                    mCleanWaterDataBeanBeiYong.setData(dataBean);
                                    listener.onDataBack(mCleanWaterDataBeanBeiYong);
                                } else {
                                    showError(activity, responseData);
                                }
                            } else if (mShiPinBean.code == 50001) {
                                // Code 50001 closes the loading dialog and offers a rewarded ad;
                                // the reward callback only shows a toast and does not resend the
                                // request.
                                loadingDialog.close();
                                CommonDialog commonDialog = new CommonDialog(activity);
                                commonDialog.setPositive("确定");
                                commonDialog.setNegative("取消");
                                commonDialog.setTitle("温馨提示").setMessage("您今日次数已用尽，请点击确定,观看完整视频，即可获得免费次数！").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        RewardManager.showAD(activity, new OnADRewardListener() {
                                            @Override
                                            public void onAdReward() {
                                                ToastUtil.toastCenter(activity, "恭喜您获取免费次数成功");
                                            }
                                        });
                                        // Dismissed as soon as showAD is called, without waiting
                                        // for the ad to finish.
                                        commonDialog.dismiss();
                                    }

                                    @Override
                                    public void onNegativeClick() {
                                        commonDialog.dismiss();
                                    }
                                }).show();


                            } else if (mShiPinBean.code == 401) {
                                // Code 401 shows a toast and a warning dialog whose confirm button
                                // calls LoginTools.wxLogin.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.close();
                                        ToastUtil.toastCenter("请先登录");
                                        UtilDialog.showWarningDialog(activity, "取消", "登录", "您需要登录才能使用！",
                                                new OnDialogOnClickListener() {
                                                    @Override
                                                    public void confirm() {
                                                        LoginTools.wxLogin(activity);
                                                    }
                                                });
                                    }
                                });
                            } else {
                                showError(activity, responseData);
                            }
                        } catch (Exception e) {
                            // An empty body makes Gson return null, so reading code throws into
                            // this catch along with any other parse error.
                            showError(activity, responseData);
                        }
                    }
                });
            }
        });
    }

    /**
     * Posted to the UI thread so it can be called from OkHttp's callback thread; it closes the
     * shared dialog and shows one fixed toast whatever the cause.
     */
    private static void showError(FragmentActivity activity, String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.close();
                ToastUtil.toastCenter("水印去除失败，请检查原视频是否被删除或联系客服处理");
            }
        });
    }

    /**
     * Returns false when there is no active network, and also while the active network is still
     * connecting.
     */
    public static Boolean isNetworkReachable(Context activity) {
        ConnectivityManager manager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null)
            return false;
        else
            return networkInfo.isConnected();
    }
}
