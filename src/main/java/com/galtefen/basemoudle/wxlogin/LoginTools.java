package com.galtefen.basemoudle.wxlogin;

import android.app.Activity;

import com.galtefen.basemoudle.BaseApplication;
import com.galtefen.basemoudle.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Starts the WeChat login; WeChat answers to the app's wxapi.WXEntryActivity, which posts the code
 * as RxBus event 10067.
 */
public class LoginTools {

    public static void wxLogin(Activity activity) {
        IWXAPI api = BaseApplication.getWxApi();
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.toastCenter(activity, "您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }
}
