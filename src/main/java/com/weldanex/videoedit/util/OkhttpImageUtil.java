/*
 * Fetches the picture list behind a shared link. clearWarningGetImages checks connectivity, shows
 * the loading dialog and starts a thread that calls getOkhttp1. getOkhttp1 URL-encodes the link,
 * sends it through the shared OkHttp client and parses the JSON reply with Gson on the UI thread.
 * A non-empty pics list goes to the listener, a reply with only a video url opens
 * PlaySaveNetVieoActivity, and other reply codes lead to a reward-ad offer, a login prompt or
 * showError. The static loadingDialog ties these together: clearWarningGetImages must set it
 * before getOkhttp1 or showError close it.
 */
package com.weldanex.videoedit.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.weldanex.videoedit.activity.PlaySaveNetVieoActivity;
import com.weldanex.videoedit.bean.MJiKeShiPinBean;
import com.galtefen.basemoudle.adutil.manager.RewardManager;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.galtefen.basemoudle.dialog.CommonDialog;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;
import com.galtefen.basemoudle.loginVip.OkhttpInfoUtil;
import com.galtefen.basemoudle.wxlogin.LoginTools;
import com.google.gson.Gson;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpImageUtil {
    /**
     * Set on each clearWarningGetImages call and closed by the reply handlers and showError; a
     * second call before the first reply replaces it, so later closes reach only the newest
     * dialog.
     */
    private static LoadingDialog loadingDialog;

    /**
     * Receives the result on the UI thread, because getOkhttp1 calls it from inside runOnUiThread.
     */
    public interface OnDataBackListener<T> {
        void onDataBack(T t);
    }

    /**
     * When offline it returns at once with a toast, so no dialog is shown and the listener is not
     * called. Otherwise the listener fires later, and only when the reply holds a non-empty
     * picture list.
     */
    public static void clearWarningGetImages(FragmentActivity activity, String url, OnDataBackListener<List<String>> listener) {
        if (!isNetworkReachable(activity)) {
            ToastUtil.toastCenter(activity, "必须在联网状态下使用");
            return;
        }
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setLoadingText("正在提取图集...").show();
        // The thread only builds and queues the call; OkHttp's enqueue runs the request on its own
        // dispatcher, so this thread ends soon after starting.
        new Thread() {
            @Override
            public void run() {
                getOkhttp1(activity, url, listener);

            }
        }.start();
    }

    /**
     * Returns an empty string for null or empty input and when encoding throws. Example: the link
     * text "a b&c" becomes "a+b%26c", so the ampersand stays inside the single url parameter.
     */
    public static String urlEncoded(String str) {
        if (str != null && !str.equals("")) {
            try {
                // On Android the default charset is UTF-8, so the getBytes and new String round
                // trip leaves the text as it was before encoding.
                return URLEncoder.encode(new String(str.getBytes(), "UTF-8"), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private static void getOkhttp1(FragmentActivity activity, String url, OnDataBackListener<List<String>> listener) {
        String s = urlEncoded(url);
        // The encoded link is passed as is, the same way OkhttpUtil builds this URL.
        Request request = OkhttpInfoUtil.getRequest("https://api.videoedit.example/basic-api/btz.api.paidapi.jike.get?url=" + s);
        Call call = OkhttpInfoUtil.getOkHttpClient().newCall(request);
        // enqueue returns immediately, and both callbacks run on an OkHttp background thread,
        // which is why every UI change below is posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showError(activity, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread, because string() blocks on network
                // I/O; only the finished text is handed to the UI runnable.
                String responseData = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog closes before parsing, so every branch below, including the
                        // reward-ad and login dialogs, runs with it already gone.
                        loadingDialog.close();
                        Gson gson = new Gson();
                        try {
                            // An empty body makes Gson return null, and the field access then
                            // throws into the catch, which shows the generic failure toast.
                            MJiKeShiPinBean mShiPinBean = gson.fromJson(responseData, MJiKeShiPinBean.class);
                            if (mShiPinBean.code == 200) {
                                // Pictures win over a video url: a reply holding both a non-empty
                                // pics list and a url is handled as an image set.
                                if (mShiPinBean.data != null && mShiPinBean.data.pics != null && mShiPinBean.data.getPics().size() > 0) {
                                    listener.onDataBack(mShiPinBean.data.getPics());
                                }else if (mShiPinBean.data != null && !TextUtils.isEmpty(mShiPinBean.data.url)){
                                    // With no pictures but a url, the player screen opens with
                                    // that url and the listener is not called.
                                    Intent intent = new Intent(activity, PlaySaveNetVieoActivity.class);
                                    intent.putExtra("url", mShiPinBean.data.url);
                                    activity.startActivity(intent);
                                } else {
                                    showError(activity, responseData);
                                }
                            } else if (mShiPinBean.code == 50001) {
                                // Code 50001 offers a rewarded ad; the reward callback only shows
                                // a toast and the request is not sent again, so the user must
                                // start over.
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
                                        // Dismissed right after showAD is called, without waiting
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
                            // Any exception from parsing or from the branches above ends in the
                            // same toast.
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
    private static void showError(FragmentActivity activity, String response) {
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
