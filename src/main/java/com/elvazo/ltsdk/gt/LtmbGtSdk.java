/*
 * Process-wide entry point of an ad SDK that is set up once and then exposes configuration and
 * device identifiers. init stores the config and application context and splits an optional
 * channel suffix off the appId. It then sets up environment, device, network, identity and
 * lifecycle components in a fixed order, wires reporting and tracking, and queues background work
 * on a thread pool. The static sHasInit flag is set only after those steps succeed, and later init
 * calls just report success again.
 */
package com.elvazo.ltsdk.gt;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.elvazo.sdk.EventReporter;
import com.elvazo.sdk.NetworkConfig;
import com.elvazo.sdk.SdkEnvironment;
import com.elvazo.ltsdk.gt.api.AdError;
import com.elvazo.ltsdk.gt.api.AdGainSdkConfig;
import com.elvazo.ltsdk.gt.api.InitCallback;
import com.elvazo.ltsdk.gt.base.models.point.PointAd;
import com.elvazo.ltsdk.gt.share.common.track.AdTracker;
import com.elvazo.ltsdk.gt.share.common.track.AdTrackerHub;
import com.elvazo.sdk.JsonUtil2;
import com.elvazo.sdk.AdEvent;
import com.elvazo.sdk.DeviceInfoCache;
import com.elvazo.sdk.Logger2;
import com.elvazo.sdk.SdkSettings;
import com.elvazo.sdk.ErrorReporter;
import com.elvazo.sdk.PlatformManager;
import com.elvazo.sdk.DisplayUtils;
import com.elvazo.sdk.AdTrackEvent;
import com.elvazo.sdk.SdkInitTasks;
import com.elvazo.sdk.PersonalizedAdsManager;
import com.elvazo.sdk.AdCacheManager;
import com.elvazo.sdk.ThreadPool;
import com.elvazo.sdk.ServiceRegistry;
import com.elvazo.sdk.SdkPreloader;
import com.elvazo.sdk.LifecycleMonitor;
import com.elvazo.sdk.DeviceIdentity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class LtmbGtSdk {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partially
     * constructed instance.
     */
    private static volatile LtmbGtSdk instance = null;
    // sdk初始化
    public static final AtomicBoolean sHasInit = new AtomicBoolean(false);
    private AdGainSdkConfig sdkConfig;
    private HashMap<String, Object> privacyMap;
    /**
     * Defaults to on; init pushes the current value to PersonalizedAdsManager, and later changes
     * are pushed only after init.
     */
    private boolean personalizedAdsOn = true;
    private String wxAppId;
    private Context appContext;
    private String buildStamp = "2026-03-26 10:48:21";

    /**
     * Runs on the ThreadPool executor, not on the thread that called init. The caller logs and
     * reports exceptions, but a failure here still skips the remaining steps.
     */
    private void startBackgroundTasks() {
        SdkInitTasks.prepare();
        SdkInitTasks.preload();
        SdkInitTasks.restore();
        // The cleanup after these steps reads getContext, which is non-null here because init
        // assigns appContext before queuing this task.
        SdkInitTasks.schedule();
        
        // 启动广告缓存清理
        AdCacheManager.getInstance(getContext()).startCleanup();

        PlatformManager.getInstance().start();
    }

    /**
     * Builds one "init" point event carrying the init duration, sends it through
     * ErrorReporter.trackEvent and also stores it via insertPointDB.
     */
    private void trackInitEvent(long elapsedTime) {
        PointAd ad = new PointAd();
        ad.setAc_type("100");
        ad.setCategory("init");
        ad.setLoadTs(elapsedTime);

        // The map is filled in two stages: custom data goes in only when present and serializable,
        // while the flags below are added even if that stage throws.
        HashMap opts = new HashMap();
        try {
            if (getCustomData() != null && !getCustomData().isEmpty()) {
                String cData = JsonUtil2.toJson(getCustomData());
                if (!TextUtils.isEmpty(cData)) {
                    opts.put("c_data", cData);
                    ad.setOptions(opts);
                }
            }
        } catch (Throwable t) {
            Logger2.error("trackInitEvent", t);
            ErrorReporter.reportError(t);
        }

        // Inverted flag: "0" means personalized ads are on and "1" means off.
        String p = isPersonalizedAdvertisingOn() ? "0" : "1";
        opts.put("is_p", p);
        opts.put("is_new", SdkSettings.getInstance().isNewInstall() + "");
        opts.put("wxAppId", getWXAppId());
        ad.setOptions(opts);

        try {
            JSONObject obj = new JSONObject();
            // The https marker is added only outside HTTP mode; the other values are concatenated
            // with an empty string so they travel as text.
            if (!NetworkConfig.isHttpMode()) {
                obj.put("https", 1);
            }
            obj.put("showDialog", SdkSettings.getInstance().getShowDialog() + "");
            obj.put("addapp_pos", SdkSettings.getInstance().getAddAppPos() + "");
            obj.put("wxAppId", getWXAppId());
            obj.put("is_new", SdkSettings.getInstance().isNewInstall() + "");
            ad.setExt_string(obj.toString());
        } catch (Exception e) {
            Logger2.error("trackInitEvent", e);
            ErrorReporter.reportError(e);
        }

        ErrorReporter.trackEvent(ad);
        ad.insertPointDB();
    }

    private static void initDeviceComponents(Context context) {
        DeviceInfoCache.put(SdkSettings.getSharedConfig());
        DeviceInfoCache.put(SdkSettings.getInstance().getDeviceConfig());
        DeviceInfoCache.put(SdkSettings.getInstance().getAppConfig());
        DeviceInfoCache.attach(context);
        DeviceInfoCache.load(context);
    }

    // 初始化 AppInstallService
    private void initAppInstallService() {
        try {
            // Registered as enabled only when addAppPos equals 1; 0 or 2 registers it disabled.
            // Failures are logged and swallowed so init continues.
            ServiceRegistry.register("appinstall_service", SdkSettings.getInstance().getAddAppPos() == 1);
        } catch (Throwable e) {
            Logger2.error("initAppInstallService fail", e);
        }
    }

    private void initDownloadService() {
        try {
            ServiceRegistry.register("download_service", true);
        } catch (Throwable e) {
            Logger2.error("initDownloadService fail", e);
        }
    }

    private void notifyInitSuccess() {
        // Requires sdkConfig to be set; init assigns it first, so a repeated init reports success
        // to the callback of the newest config.
        Logger2.debug("initSuccBack " + sdkConfig.initCallback);
        InitCallback callback = sdkConfig.initCallback;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private static void initAdReporting() {
        // 广告上报
        if (SdkSettings.getInstance().isReportEnabled()) {
            EventReporter.getInstance().start();
            EventReporter.getInstance().setReporter(ErrorReporter::trackEvent);
        }
    }

    private void initTrackingAndTasks() {
        // Applies the consent value held in the field, so a setPersonalizedAdvertisingOn call made
        // before init takes effect here.
        PersonalizedAdsManager.getInstance().setEnabled(isPersonalizedAdvertisingOn());
        SdkSettings.getInstance().refresh();
        initDownloadService();
        initAppInstallService();
        initAdReporting();
        // 轨迹追踪
        AdTrackerHub.getInstance().setListener(new AdTrackerHub.AdTrackListener() {
            @Override
            public void onAdEvent(AdTracker adTracker, AdEvent adEvent) {
            }

            @Override
            public void onTrackEvent(AdTracker adTracker, AdTrackEvent trackEvent) {
            }
        });
        AdTrackerHub.getInstance().start();
        // 后台任务
        ThreadPool.INSTANCE.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    startBackgroundTasks();
                } catch (Exception e) {
                    Logger2.error("startBackgroundTasks fail", e);
                    ErrorReporter.reportError(e);
                }
            }
        });
    }

    public static LtmbGtSdk getInstance() {
        if (instance == null) {
            synchronized (LtmbGtSdk.class) {
                if (instance == null) {
                    instance = new LtmbGtSdk();
                }
            }
        }
        return instance;
    }

    public static String getVersionName() {
        return "4.2.5.6";
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // 清理资源
        try {
            if (instance != null && instance.appContext != null) {
                // 清理可能的静态引用
                DisplayUtils.release(instance.appContext);
                Logger2.debug("AdGainSdk cleanup completed");
            }
        } catch (Throwable e) {
            Logger2.error("AdGainSdk cleanup error: ", e);
        }
    }

    public String getAppId() {
        return sdkConfig != null ? sdkConfig.appId : "";
    }

    public Context getContext() {
        return appContext != null ? appContext.getApplicationContext() : null;
    }

    public Map<String, Object> getCustomData() {
        return sdkConfig != null ? sdkConfig.customData : null;
    }

    public HashMap<String, Object> getPrivacyMap() {
        return privacyMap;
    }

    public AdGainSdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public HashMap<String, Object> getSdkInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // oaid is put even when null, while aid and imei are added only when non-empty.
        map.put("oaid", DeviceIdentity.getInstance().getOaid());
        if (!TextUtils.isEmpty(DeviceIdentity.getInstance().getAndroidId())) {
            map.put("aid", DeviceIdentity.getInstance().getAndroidId());
        }
        if (!TextUtils.isEmpty(DeviceIdentity.getInstance().getImei())) {
            map.put("imei", DeviceIdentity.getInstance().getImei());
        }
        return map;
    }

    public String getWXAppId() {
        return wxAppId;
    }

    /**
     * Synchronized, so concurrent calls run one after another; once one completes setup, later
     * calls only repeat the success callback.
     */
    public synchronized void init(final Context application, final AdGainSdkConfig config) {
        Log.d("AdGainSDK", "---sdk init hasInit: " + buildStamp + " ver: " + getVersionName() + " " + sHasInit + " " + config);
        final long start = System.currentTimeMillis();

        try {
            sdkConfig = config;
            // A null application throws here and lands in the catch, which can still report onFail
            // because sdkConfig was assigned on the line before.
            appContext = application.getApplicationContext();
            // Config and context are replaced before this check, so an already-initialized SDK
            // switches to the new config object and its callback.
            if (sHasInit.get()) {
                notifyInitSuccess();
                return;
            }
            if (appContext == null || config == null) {
                throw new RuntimeException("init context or config is null");
            }
            Logger2.debug("==== enter AdGainSdk init method ====== " + config.appId + " " + config.initCallback);
            // With a callback present, an empty appId reports onFail with ERROR_AD_INIT_FAIL and
            // stops setup.
            if (TextUtils.isEmpty(sdkConfig.appId)) {
                InitCallback callback = sdkConfig.initCallback;
                if (callback != null) {
                    callback.onFail(AdError.ERROR_AD_INIT_FAIL.getErrorCode(), "appId为空");
                    return;
                }
            }

            String appIdStr = sdkConfig.appId;// 格式可为 appId_channelId
            // Splits "appId_channelId": "123_abc" gives appId "123" and channelId "abc", "123"
            // stays unchanged, and "1_2_3" keeps only "1" and "2". Since config and sdkConfig are
            // the same object, both see the change.
            String[] appIdArr = appIdStr.split("_");
            if(appIdArr.length>1){
                config.appId = appIdArr[0];
                config.channelId = appIdArr[1];
            }

            if (!TextUtils.isEmpty(sdkConfig.userId)) {
                DeviceIdentity.setUserId(sdkConfig.userId);
            }
            // 初始化预加载管理器
            SdkPreloader.init();
            // 设置SdkEnvironment
            SdkEnvironment.init(appContext, "adgain");
            // 初始化DeviceInfoCache
            initDeviceComponents(appContext);
            // 初始化网络配置
            NetworkConfig.init();
            // Identity setup follows the device caches and network config; the lifecycle
            // registration after it casts the context to Application and relies on the application
            // context being one.
            DeviceIdentity.getInstance().init(appContext);
            // 注册生命周期
            LifecycleMonitor.register((Application) appContext);
            // 设置跟踪和任务
            initTrackingAndTasks();
            // Set only after every step above completed, so a failure leaves the flag false and a
            // later init reruns everything.
            sHasInit.set(true);
            // Covers only the synchronous steps, e.g. a start at 1000 ms and a finish at 1250 ms
            // records 250.
            long elapsedTime = System.currentTimeMillis() - start;
            trackInitEvent(elapsedTime);
            notifyInitSuccess();
        } catch (Throwable e) {
            // Any throwable from the steps above becomes onFail with the exception message, then
            // is logged and reported.
            if (sdkConfig != null && sdkConfig.initCallback != null) {
                Logger2.debug("invoke init callback failed");
                sdkConfig.initCallback.onFail(AdError.ERROR_AD_INIT_FAIL.getErrorCode(), e.getMessage());
            }
            Logger2.error("init exception", e);
            ErrorReporter.reportError(e);
        }
    }

    public boolean isInit() {
        return sHasInit.get();
    }

    public boolean isPersonalizedAdvertisingOn() {
        return personalizedAdsOn;
    }

    public void setPersonalizedAdvertisingOn(boolean hasUserConsented) {
        boolean statusChanged = personalizedAdsOn != hasUserConsented;
        personalizedAdsOn = hasUserConsented;
        // Before init only the field changes and init applies it later; after init the manager is
        // updated only on a real change, such as true to false.
        if (sHasInit.get() && statusChanged) {
            PersonalizedAdsManager.getInstance().setEnabled(hasUserConsented);
        }
    }

    public void setPrivacyMap(HashMap<String, Object> privacyMap) {
        this.privacyMap = privacyMap;
    }

    /**
     * 设置微信 AppId，需在初始化之前调用
     *
     * @param appId 微信 AppId
     */
    public void setWXAppId(String appId) {
        // Read during init by trackInitEvent, which copies it into the init event and its extra
        // JSON.
        wxAppId = appId;
    }
}
