/*
 * Receives WeChat's callback intent, lets IWXAPI dispatch it to onReq or onResp, and closes itself
 * in every case. onNewIntent stores and handles the new intent, so a reused instance answers it
 * too. Only a successful SendAuth response reaches the bus; a user cancel ends silently and other
 * errors show a toast.
 */
package com.weldanex.videoedit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.weldanex.videoedit.activity.MyApplication;
import com.galtefen.basemoudle.rxbus.RxBus;
import com.galtefen.basemoudle.rxbus.RxCodeConstants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat answers the login request here; the auth code goes to MainActivity as RxBus 10067.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = MyApplication.getWxApi();
        // Finishes at once when the API isn't set up or the intent isn't one IWXAPI handles;
        // otherwise the callbacks below finish it.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The type check above ensures this is an auth response, whose code goes on the
                // bus as the payload.
                RxBus.getDefault().post(RxCodeConstants.WX_LOGIN_SUCCESS, ((SendAuth.Resp) resp).code);
            } else if (resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
