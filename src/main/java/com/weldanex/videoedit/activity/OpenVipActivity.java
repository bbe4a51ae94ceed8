/*
 * Lets the user view their membership and buy a VIP plan through the WeChat Open SDK. On create it
 * fills the header from UserUtil and subscribes to an RxBus event that refills it. Only when the
 * saved "SP_OPEN_VIP" flag is true does it fetch the price list and bind it to a RecyclerView.
 * Tapping a plan's button runs createOrder on a background thread, and a successful order response
 * becomes a PayReq sent through the app-wide WeChat API object. Network callbacks arrive off the
 * main thread, so their view changes are posted back with runOnUiThread.
 */
package com.weldanex.videoedit.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldanex.videoedit.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.loginVip.OkhttpInfoUtil;
import com.galtefen.basemoudle.loginVip.OrderInfoBean;
import com.galtefen.basemoudle.loginVip.VipMoneyListBean;
import com.galtefen.basemoudle.privacy.VipXieYiActivity;
import com.galtefen.basemoudle.rxbus.RxBus;
import com.galtefen.basemoudle.rxbus.RxCodeConstants;
import com.galtefen.basemoudle.util.DateUtils;
import com.galtefen.basemoudle.util.GlideUtils;
import com.galtefen.basemoudle.util.Rom;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.Titlebar;
import com.galtefen.basemoudle.util.ToastUtil;
import com.galtefen.basemoudle.util.UiUtil;
import com.galtefen.basemoudle.util.UserUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OpenVipActivity extends BaseActivity {
    View back_btn;
    TextView tv_xieyi;
    View ll_vip;
    ImageView iv_icon;
    TextView tv_nick_name;
    TextView tv_vip_status;
    LinearLayout ll_jiage;
    RecyclerView rc_view;
    /**
     * Shared by the price query and the order flow. It is shown before each request and closed in
     * both the failure and response callbacks of each.
     */
    LoadingDialog loadingDialog;
    View vip_gg, vip_gg_hw;
    /**
     * Holds the RxBus subscription so that onDestroy can dispose it and stop callbacks into a
     * finished activity.
     */
    Disposable busDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip);
        Titlebar.initTitleBar(this);
        loadingDialog = new LoadingDialog(this);
        tv_xieyi = findViewById(R.id.tv_xieyi);
        iv_icon = findViewById(R.id.iv_icon);
        ll_vip = findViewById(R.id.ll_vip);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_vip_status = findViewById(R.id.tv_vip_status);
        ll_jiage = findViewById(R.id.ll_jiage);
        rc_view = findViewById(R.id.rc_view);
        back_btn = findViewById(R.id.back_btn);
        vip_gg = findViewById(R.id.vip_gg);
        vip_gg_hw = findViewById(R.id.vip_gg_hw);
        // Exactly one of the two views is visible: vip_gg_hw on EMUI devices, vip_gg on all
        // others.
        UiUtil.setVisible(vip_gg, !Rom.isEmui());
        UiUtil.setVisible(vip_gg_hw, Rom.isEmui());
        initUserInfo();
        // Each UPDATE_USER_INFO_NEW event re-runs initUserInfo. Observing on the main thread is
        // needed because initUserInfo writes to views.
        busDisposable = RxBus.getDefault()
                .toObservable(RxCodeConstants.UPDATE_USER_INFO_NEW, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        initUserInfo();
                    }
                });
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OpenVipActivity.this, VipXieYiActivity.class);
                startActivity(intent);
            }
        });

        // The price list stays hidden in both branches here, and only a price response makes it
        // visible. With the flag off, the user only gets a toast asking them to contact customer
        // service.
        boolean isOpen = (boolean) SPUtil.get("SP_OPEN_VIP", false);
        if (isOpen) {
            loadingDialog.setLoadingText("加载中...").show();
            UiUtil.gone(ll_jiage);
            queryMoney();
        } else {
            ToastUtil.toastCenter(this, "获取VIP特权请联系客服");
            UiUtil.gone(ll_jiage);
        }

    }

    /**
     * Rebuilds the header from the stored user bean: the ID line, then either the VIP due date or
     * a not-opened status, then the round avatar. It only sets views, so running it on each bus
     * event just overwrites the earlier values.
     */
    private void initUserInfo() {

        UiUtil.visible(tv_nick_name);
        UiUtil.visible(tv_vip_status);

        //昵称
        tv_nick_name.setText("ID：" + UserUtil.getUserBean().getNickName());

        //会员情况
        if (UserUtil.isVIP()) {
            UiUtil.visible(ll_vip);
            tv_vip_status.setText("到期时间：" + DateUtils.formatDate6(UserUtil.getUserBean().getVipDueTime()));
        } else {
            UiUtil.gone(ll_vip);
            tv_vip_status.setText("会员状态：未开通");
        }


        //头像
        GlideUtils.loadCircleImageView(this, UserUtil.getUserBean().getAvatar(), iv_icon);
    }

    /**
     * 查询vip价格列表
     */
    private void queryMoney() {
        // enqueue runs the call asynchronously, and its callbacks arrive on an OkHttp thread. That
        // is why every view change below is posted with runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                String url = "https://api.vipservice.example/basic-api/" + "btz.api.app.vip.price.byappid.get" + "?appId=" + "YOUR_WX_APP_ID";
                Request request = OkhttpInfoUtil.getRequest(url);
                OkHttpClient okHttpClient = OkhttpInfoUtil.getOkHttpClient();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.close();
                            }
                        });
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // The body is read and parsed with Gson on the callback thread, so only
                        // view binding runs on the UI thread.
                        String data = response.body().string();

                        Gson gson = new Gson();
                        VipMoneyListBean vipMoneyListBean = gson.fromJson(data, VipMoneyListBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UiUtil.visible(ll_jiage);
                                loadingDialog.close();
                                // A new adapter is built from the parsed list each time a response
                                // arrives, replacing any earlier adapter.
                                rc_view.setAdapter(new BaseQuickAdapter<VipMoneyListBean.DataBean, BaseViewHolder>(R.layout.item_vip, vipMoneyListBean.getData()) {
                                    @Override
                                    protected void convert(BaseViewHolder holder, final VipMoneyListBean.DataBean item) {
                                        // The gray price is drawn struck through, as a higher
                                        // reference figure next to the real price.
                                        holder.<TextView>getView(R.id.tv_price_gray).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        holder.setText(R.id.tv_vip_type, item.getDesc() + item.getVipDays() + "天");
                                        // For types 1 to 6, the struck price is the real price
                                        // plus a fixed amount per type. For example, a price of 12
                                        // with type 1 gives 12 + 8 = 20 and shows "¥ 20". Type 6
                                        // also drops the day count from the label.
                                        switch (item.getType()) {
                                            case 1:
                                                holder.setText(R.id.tv_price_gray, "¥ " + convertDoubleToString(item.getPrice() + 8d));
                                                break;
                                            case 2:
                                                holder.setText(R.id.tv_price_gray, "¥ " + convertDoubleToString(item.getPrice() + 20d));
                                                break;
                                            case 3:
                                                holder.setText(R.id.tv_price_gray, "¥ " + convertDoubleToString(item.getPrice() + 60d));
                                                break;
                                            case 4:
                                                holder.setText(R.id.tv_price_gray, "¥ " + convertDoubleToString(item.getPrice() + 150d));
                                                break;
                                            case 5:
                                                holder.setText(R.id.tv_price_gray, "¥ " + convertDoubleToString(item.getPrice() + 290d));
                                                break;
                                            case 6:
                                                holder.setText(R.id.tv_vip_type, item.getDesc());
                                                holder.setText(R.id.tv_price_gray, "¥ " + convertDoubleToString(item.getPrice() + 500d));
                                                break;
                                        }
                                        // The real price uses the same formatting, so 12.0 shows
                                        // as "¥12".
                                        holder.setText(R.id.tv_price, "¥" + convertDoubleToString(item.getPrice()));
                                        holder.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The dialog is shown on the main thread before
                                                // createOrder moves to a worker thread. The
                                                // callbacks of createOrder close it again.
                                                loadingDialog.setLoadingText("加载中...").show();
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        createOrder(item);
                                                    }
                                                }).start();
                                            }
                                        });
                                    }
                                });
                            }
                        });

                    }
                });
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops bus events from calling initUserInfo after the views are gone. The null
        // check covers an onCreate that ended before the subscription was made.
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Posts appId, the chosen plan's id as sourceId, and the user id to the order endpoint. On a
     * successful response it fills a PayReq from the returned fields and hands it to the WeChat
     * API. Otherwise, and on network failure, it shows "开通失败" (opening failed).
     */
    private void createOrder(VipMoneyListBean.DataBean b) {

        OkHttpClient okHttpClient = OkhttpInfoUtil.getOkHttpClient();
        final HashMap map = new HashMap<>();
        map.put("appId", "YOUR_WX_APP_ID");
        map.put("sourceId", b.getId());
        map.put("uId", UserUtil.getUserId());

        okHttpClient.newCall(OkhttpInfoUtil.postRequest("https://api.vipservice.example/basic-api/" + "btz.api.wechat.order.create", map)).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.close();
                        Toast.makeText(OpenVipActivity.this, "开通失败", Toast.LENGTH_SHORT).show();
                    }
                });


            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String data = response.body().string();
                final Gson gson = new Gson();
                final OrderInfoBean orderInfoBean = gson.fromJson(data, OrderInfoBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.close();
                        // getIsSuccess decides between sending the payment and showing the failure
                        // toast. The dialog is already closed in either case.
                        if (orderInfoBean.getIsSuccess()) {
                            PayReq req = new PayReq();
                            // extData carries the user id as a small JSON object, for example
                            // {"user_id":"42"} for id 42, and travels with the pay request.
                            String user_id = "{\"user_id\":\"" + UserUtil.getUserId() + "\"}";
                            req.appId = orderInfoBean.getData().getAppid();
                            req.partnerId = orderInfoBean.getData().getPartnerid();
                            req.prepayId = orderInfoBean.getData().getPrepayid();
                            req.nonceStr = orderInfoBean.getData().getNoncestr();
                            req.timeStamp = orderInfoBean.getData().getTimestamp();
                            req.packageValue = orderInfoBean.getData().getPackageX();
                            req.sign = orderInfoBean.getData().getSign();
                            req.extData = user_id;
                            MyApplication.getWxApi().sendReq(req);
                        } else {
                            Toast.makeText(OpenVipActivity.this, "开通失败", Toast.LENGTH_SHORT).show();
                        }


                    }
                });

            }
        });
    }

    /**
     * Formats a price without a trailing ".0" or exponent notation. Going through String.valueOf
     * first builds the BigDecimal from the short decimal text, not from the double's exact binary
     * value. For example, 100.0 becomes "100.0", stripTrailingZeros turns that into 1E+2, and
     * toPlainString returns "100".
     */
    private String convertDoubleToString(double a) {
        String str = String.valueOf(a);
        BigDecimal bigDecimal = new BigDecimal(str);
        return bigDecimal.stripTrailingZeros().toPlainString();
    }
}
