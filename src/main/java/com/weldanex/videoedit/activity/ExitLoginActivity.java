/*
 * Shows the signed-in user's ID and nickname and offers three actions: copy the ID, log out, or
 * delete the account. Logging out and a successful deletion end the same way: an empty UserBean is
 * written to the USER_INFO_NEW preference, UPDATE_USER_INFO_NEW is posted on RxBus, and the screen
 * finishes. Deletion needs two confirmations. It then shows a loading dialog and sends a POST from
 * a worker thread. The OkHttp callback hops back to the UI thread to close the dialog and act on
 * the reply.
 */
package com.weldanex.videoedit.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.weldanex.videoedit.R;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;
import com.galtefen.basemoudle.loginVip.BaseNoReturnBean;
import com.galtefen.basemoudle.loginVip.OkhttpInfoUtil;
import com.galtefen.basemoudle.loginVip.UserBean;
import com.galtefen.basemoudle.rxbus.RxBus;
import com.galtefen.basemoudle.rxbus.RxCodeConstants;
import com.galtefen.basemoudle.util.ClipboardUtil;
import com.galtefen.basemoudle.util.JsonUtil;
import com.galtefen.basemoudle.util.Rom;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.Titlebar;
import com.galtefen.basemoudle.util.ToastUtil;
import com.galtefen.basemoudle.util.UserUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class ExitLoginActivity extends BaseActivity {
    View back_btn, copy_id;
    TextView tv_uid, tv_nick_name,tv_zhuxiao;
    /**
     * Created once in onCreate and shared by the deletion flow: shown just before the request
     * starts and closed in both the failure and the response callback.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_login);
        loadingDialog = new LoadingDialog(this);
        Titlebar.initTitleBar(this);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_zhuxiao = findViewById(R.id.tv_zhuxiao);
        back_btn = findViewById(R.id.back_btn);
        back_btn = findViewById(R.id.back_btn);
        copy_id = findViewById(R.id.copy_id);
        tv_uid = findViewById(R.id.tv_uid);

        tv_uid.setText("用户ID：" + UserUtil.getUserBean().getUId());

        copy_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is read again from UserUtil on each click rather than taken from the
                // label, so the clipboard gets whatever user bean is current at click time.
                ClipboardUtil.copyText(ExitLoginActivity.this, UserUtil.getUserBean().getUId());
                ToastUtil.shortShow(ExitLoginActivity.this, "用户ID已复制到剪切板");
            }
        });
        tv_nick_name.setText("用户昵称：" + UserUtil.getUserBean().getNickName());


        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_zhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First of two confirmations: only confirm on this generic warning leads to the
                // detailed AlertDialog, and only its positive button sends anything.
                UtilDialog.showWarningDialog(ExitLoginActivity.this, "取消", "确定", "你确定要注销账号吗？", new OnDialogOnClickListener() {
                    @Override
                    public void confirm() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ExitLoginActivity.this);
                        builder.setIcon(R.drawable.ic_warning);
                        builder.setTitle("警告");
                        builder.setMessage("1、注销后将直接删除您的所有信息\n2、如已开通VIP将会终止正在享受的特权服务\n3、账号注销后无法恢复");

                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The loading dialog is shown on the UI thread before the worker
                                // starts, so it is already visible when either callback closes it.
                                loadingDialog.setLoadingText("加载中...").show();
                                new Thread() {
                                    @Override
                                    public void run() {
                                        getOkhttp();
                                    }
                                }.start();
                            }
                        });

                        // An empty handler is enough because AlertDialog dismisses itself on a
                        // button press; no request is sent.
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.create().show();
                    }
                });
            }
        });
    }

    /**
     * Posts the user ID and app ID as form fields to the deletion endpoint. enqueue returns at
     * once, and the reply arrives on an OkHttp dispatcher thread, which is why both callbacks
     * route UI work through runOnUiThread.
     */
    private void getOkhttp() {
        OkHttpClient okHttpClient = OkhttpInfoUtil.getOkHttpClient();
        HashMap formdata = new HashMap<>();
        formdata.put("uId", UserUtil.getUserId());
        formdata.put("appId", "YOUR_WECHAT_APP_ID");
        String url = "https://api.service.example/basic-api/btz.api.wechat.user.delete";

        okHttpClient.newCall(OkhttpInfoUtil.postRequest(url, formdata)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a network failure only the loading dialog closes; no toast is shown
                        // and the local session stays intact.
                        loadingDialog.close();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A body that is not valid JSON makes Gson throw JsonParseException, which becomes
                // null so the UI branch reports failure.
                String string = response.body().string();
                BaseNoReturnBean parsed;
                try {
                    parsed = new Gson().fromJson(string, BaseNoReturnBean.class);
                } catch (JsonParseException e) {
                    parsed = null;
                }
                final BaseNoReturnBean cleanWaterDataBean = parsed;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.close();
                        // Only a parsed reply with isSuccess true clears the session; a null bean
                        // or isSuccess false shows the failure toast and keeps the screen open.
                        if (cleanWaterDataBean != null && cleanWaterDataBean.isSuccess) {
                            Toast.makeText(ExitLoginActivity.this, "注销账号成功", Toast.LENGTH_SHORT).show();
                            SPUtil.put("USER_INFO_NEW", JsonUtil.toJson(new UserBean()));
                            RxBus.getDefault().post(RxCodeConstants.UPDATE_USER_INFO_NEW, "");
                            finish();
                        } else {
                            Toast.makeText(ExitLoginActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    public void exit(View view) {
        // The dialog receives the negation of hasHide, so its flag is true only on devices where
        // neither Rom check matches.
        boolean hasHide = Rom.isEmui() || Rom.isVivo();
        UtilDialog.showWarningDialog(ExitLoginActivity.this, "取消", "确定", "您确定要退出吗？", !hasHide, new OnDialogOnClickListener() {
            @Override
            public void confirm() {
                // Logging out only changes local state; unlike deletion, no server call is made.
                SPUtil.put("USER_INFO_NEW", JsonUtil.toJson(new UserBean()));
                RxBus.getDefault().post(RxCodeConstants.UPDATE_USER_INFO_NEW, "");
                finish();
            }
        });
    }
}
