/*
 * Starts the app's third-party services in a fixed sequence: the analytics SDK, the GDT ad SDK,
 * the KS ad SDK, WeChat's API and the LT ad SDK. initSDK drives the sequence. It records analytics
 * consent before the analytics init and turns on LT privacy before the LT init call. The WeChat
 * handle it creates is kept in the static wxApi field for other code. Init outcomes are only
 * logged, never returned to the caller.
 */
package com.galtefen.basemoudle.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galtefen.basemoudle.adutil.csj.KSSdkInitUtil;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.interfaces.listener.SdkDeviceInfoListener;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class InitSDKUtil {

  /**
   * Assigned by initSDK from createWXAPI and then registered; it stays null until initSDK has run.
   */
  public static IWXAPI wxApi;

  public static void initSDK(Context context) {

    // Passed as the channel argument to both analytics setup calls.
    String name = Rom.getName();

    UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", name);
    // Consent is submitted between preInit and init, so init runs with the privacy grant already
    // recorded.
    UMConfigure.submitPolicyGrantResult(context, true);
    UMConfigure.init(context, "YOUR_UMENG_APPKEY", name, UMConfigure.DEVICE_TYPE_PHONE, "");
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);

    initGDT(context);
    KSSdkInitUtil.initSDK(context);

    wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    wxApi.registerApp("YOUR_WECHAT_APP_ID");

    LTAdSdk.setPrivacyEnable(true);
    initLTAdSdk(context);
  }

  private static void initLTAdSdk(Context context) {
    // A value stored under LTAD_APPID overrides the app id; without one, the default string is
    // used.
    String sdkAppId = (String) SPUtil.get("LTAD_APPID", "YOUR_LTAD_APP_ID");
    // The device-info listener opts in to IMEI, location, Android ID and OAID, supplies no OAID of
    // its own, and declines the installed-package list.
    LTAdSdk.getInstance().init(context, sdkAppId, null, new SdkDeviceInfoListener() {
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
      public boolean isUsRequestOAid() {
        return true;
      }

      @Override
      public String getDevOAid() {
        return null;
      }

      @Override
      public boolean isUsRequestInstallPackages() {
        return false;
      }
    }, new SdkInitListener() {
      @Override
      public void onSdkInitSuccess() {
        // Logging is posted to the main looper, so it runs on the UI thread whichever thread the
        // SDK calls back on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            LOG.e(">>>>>>>>>>>>>>>>>>   msgmsgmsgmsgmsgmsgmsgmsgmsgmsgmsgmsgmsgmsg lt 初始化成功");
          }
        });
      }

      @Override
      public void onSdkInitFailed(int i, String s) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            LOG.e(">>>>>>>>>>>>>>>>>>   msgmsgmsgmsgmsgmsgmsgmsgmsgmsgmsgmsgmsgmsg lt 初始化失败");
          }
        });
      }
    });
  }


  public static void initGDT(Context context) {
    // initWithoutStart registers the app id without starting the SDK; start then begins it and
    // reports through the listener, where success is ignored and failure is logged.
    GDTAdSdk.initWithoutStart(context, "YOUR_GDT_APP_ID");
    GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
      @Override
      public void onStartSuccess() {

      }

      @Override
      public void onStartFailed(Exception exception) {
        Log.e("gdt onStartFailed:", exception.toString());
      }
    });

    /**
     * 关闭Android_Id的收集
     **/
    Map<String, Boolean> status = new HashMap();
    status.put("android_id", false);//关闭Android_Id的收集
    GlobalSetting.setAgreeReadPrivacyInfo(status);
    //set channel
    GlobalSetting.setChannel(1);
    //暴露中介工具
    GlobalSetting.setEnableMediationTool(true);
    /**
     * 关闭 用户IP 信息的收集，值为 false
     **/
    Map<String, Boolean> map1 = new HashMap();
    map1.put("ip", false);//关闭收集用户IP信息
    // Both key spellings are set to false.
    map1.put("IP", false);
    GlobalSetting.setAgreeReadPrivacyInfo(map1);


    // Scans this app's own activities for meta-data holding id, content and action together; each
    // match is logged and loaded with Class.forName, which runs its static initializers, and a
    // missing class is ignored.
    String packageName = context.getPackageName();
    try {
      PackageManager pm = context.getPackageManager();
      // GET_META_DATA is needed for ai.metaData to be filled; without it every bundle would be
      // null and nothing would match.
      PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
      if (pi.activities != null) {
        for (ActivityInfo ai : pi.activities) {
          final Bundle bundle = ai.metaData;
          if (bundle != null) {
            boolean contains = bundle.containsKey("id") && bundle.containsKey("content") && bundle.containsKey("action");
            if (contains) {
              final String className = ai.name;
              Log.e("gdt", className);
              try {
                Class.forName(className);
              } catch (ClassNotFoundException e) {
              }
            }
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

}
