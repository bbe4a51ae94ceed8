/*
 * Opens a WeChat mini program through the WeChat OpenSDK, using the app id stored in shared
 * preferences under CoreStrings.decodedString3. Any exception is logged through SdkLogger and
 * swallowed, and sendReq's return value is ignored.
 */
package com.elvazo.ltsdk.utils;

import android.content.Context;

import com.elvazo.ltsdk.core.CoreStrings;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class MiniProgramLauncher {

    public static void launchMiniProgram(Context context, String userName, String path) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context,
                    SpHelper.getInstance().preferences.getString(CoreStrings.decodedString3, "")
            );
            WXLaunchMiniProgram.Req request = new WXLaunchMiniProgram.Req();
            request.userName = userName;
            request.path = path;
            // 0 selects the release build of the mini program.
            request.miniprogramType = 0;
            api.sendReq(request);
        } catch (Exception e) {
            SdkLogger.log("pull mini app error = ", e.getLocalizedMessage());
        }
    }

}
