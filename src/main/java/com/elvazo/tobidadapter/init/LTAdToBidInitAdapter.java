/*
 * Initializes LTAdSdk for the mediation framework from the server-supplied extras. initializeADN
 * logs every extra and then takes the appId in one of two ways: it parses the custom_info value as
 * JSON into InitCustomBean, or, when custom_info is absent, it reads a plain appId entry. Only a
 * non-empty appId leads to LTAdSdk.init, whose listener relays the result through callInitFail or
 * callInitSuccess. Otherwise initialization fails at once, with the serialized extras in the
 * message. The device-info callback reads the oaid entry from the same map.
 */
package com.elvazo.tobidadapter.init;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.interfaces.listener.SdkDeviceInfoListener;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * @Description: Adapter to initialize {@link LTAdSdk}
 * 初始化LTAdSdk的Adapter
 */
public class LTAdToBidInitAdapter extends WMCustomAdapterProxy {

    @Override
    public void initializeADN(Context context, Map<String, Object> serverExtra) {
        // Stays null if the extras are null, if custom_info is present but null, if neither key
        // exists, or if parsing throws; each of these ends in the failure branch below.
        InitCustomBean initCustomBean = null;
        try {
            if(serverExtra != null) {
                serverExtra.forEach(new BiConsumer<String, Object>() {
                    @Override
                    public void accept(String key, Object value) {
                        Log.e("TOBID", "custom_info, key="+key+", value="+value);
                    }
                });
            }else{
                Log.e("TOBID", "serverExtra = null");
            }
            // custom_info takes precedence: when that key exists, a plain appId entry is ignored
            // even if parsing yields no appId.
            if(serverExtra != null && serverExtra.containsKey("custom_info")) {
                Object appInfoObject = serverExtra.get("custom_info");
                if (appInfoObject != null) {
                    Gson gson = new Gson();
                    initCustomBean = gson.fromJson(appInfoObject.toString(), InitCustomBean.class);
                }
            }else {
                Log.e("TOBID", "未包含custom_info");
                if (serverExtra != null && serverExtra.containsKey("appId")) {
                    initCustomBean = new InitCustomBean();
                    Object appId = serverExtra.get("appId");
                    // A null appId value becomes the empty string, which the check below treats as
                    // missing.
                    initCustomBean.appId = appId == null ? "" : appId.toString();
                }
            }
        } catch (Exception e) {
            // An exception such as malformed JSON in custom_info is only printed, and
            // initCustomBean stays null, so control still reaches the appId check.
            e.printStackTrace();
        }
        // Requires a non-null, non-empty appId; for example custom_info of {"appId":""} parses but
        // still takes the failure branch.
        if(initCustomBean != null && initCustomBean.appId != null && !initCustomBean.appId.isEmpty()) {
            // Privacy mode is switched on before init, and it is the only privacy setting made;
            // notifyPrivacyStatusChange does nothing.
            LTAdSdk.setPrivacyEnable(true);
            LTAdSdk.getInstance()
                    .init(context, initCustomBean.appId, "",
                            new SdkDeviceInfoListener() {
                                @Override
                                public boolean isUsRequestOAid() {
                                    return true;
                                }

                                @Override
                                public boolean isUsRequestInstallPackages() {
                                    return true;
                                }

                                @Override
                                public boolean isUsRequestImei() {
                                    return true;
                                }

                                @Override
                                public boolean isUsRequestLocation() {
                                    return true;
                                }

                                @Override
                                public boolean isUsReqeustAndroidId() {
                                    return true;
                                }

                                @Override
                                public String getDevOAid() {
                                    // serverExtra is non-null here, because a bean only exists
                                    // when the map was non-null; an absent oaid entry yields the
                                    // empty string.
                                    Object oaid = serverExtra.get("oaid");
                                    return oaid == null? "" : oaid.toString();
                                }
                            },
                            new SdkInitListener() {
                                @Override
                                public void onSdkInitFailed(int code, String message) {
                                    Log.e("TOBID", "初始化失败 code="+code+", msg="+message);
                                    callInitFail(code, message);
                                }

                                @Override
                                public void onSdkInitSuccess() {
                                    Log.e("TOBID", "初始化成功");
                                    callInitSuccess();
                                }
                            });
        }else{
            Log.e("TOBID", "未获取到appId");
            // Gson serializes the whole extras map into the message, and a null map appears as the
            // text null.
            callInitFail(0, "appid == null"+ new Gson().toJson(serverExtra));
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        // Fixed string reported as the network SDK version; it is not queried from LTAdSdk.
        return "2.2.1";
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public void notifyPrivacyStatusChange() {
    }
}
