/*
 * Sets up the app process: it stores the application context statically, initializes UI helpers,
 * and starts third-party SDKs only when a stored privacy flag reads true; static getters expose
 * that context and the WeChat API held by InitSDKUtil.
 */
package com.galtefen.basemoudle;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.galtefen.basemoudle.util.InitSDKUtil;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.UiUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class BaseApplication extends MultiDexApplication {
    private static Context mAppContext;

    public static IWXAPI getWxApi(){
        return InitSDKUtil.wxApi;
    }

    /**
     * Preference key for the privacy-acceptance flag, read with false as default.
     */
    private String SP_PRIVACY ="sp_privacy";

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();
        UiUtil.init(this);
        // SDKs are only initialized once the user has accepted the privacy policy
        if ((Boolean) SPUtil.get(SP_PRIVACY,false)) {
            InitSDKUtil.initSDK(this);
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getInstance() {
        return mAppContext;
    }
}
