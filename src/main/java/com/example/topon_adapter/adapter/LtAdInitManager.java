/*
 * Process-wide singleton that starts the LT ad SDK for the adapters in this package. initSDK
 * parses the app id from the server parameters and keeps it and the application context in shared
 * fields. It then either reports success at once, when the SDK already reports itself initialized,
 * or calls initLtmbSdk. Every outcome, success or failure, reaches the caller's
 * MediationInitCallback through a post to the main-thread Handler, so callers receive it on the
 * main thread and never synchronously inside initSDK. Adapters also read the network name and
 * version from here.
 */
package com.example.topon_adapter.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.interfaces.listener.SdkDeviceInfoListener;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;

import java.util.Map;

public class LtAdInitManager extends ATInitMediation {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile LtAdInitManager instance;
    public static final Object lock = new Object();
    public final String appKey = "";

    /**
     * Bound to the main looper, so every callback posted through postMainThread runs on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Overwritten on each initSDK call from the "appId" entry of the parameters.
     */
    public int appId;
    public android.content.Context context;

    private LtAdInitManager() {
    }

    public static LtAdInitManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LtAdInitManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getNetworkName() {
        return "LTAdSdk";
    }

    @Override
    public String getNetworkSDKVersion() {
        return "2.2.1";
    }

    @Override
    public void initSDK(Context context, Map<String, Object> params, final MediationInitCallback initCallback) {
        if (context == null) {
            postMainThread(() -> {
                if (initCallback != null) {
                    initCallback.onFail("Context is null");
                }
            });
            return;
        }
        // The application context is kept rather than the caller's, so the singleton does not hold
        // on to an Activity.
        this.context = context.getApplicationContext();
        try {
            // An Integer is used directly and a String is parsed, so 5012 and "5012" both give
            // 5012. "50a" fails with the format message, and a missing key or any other type fails
            // as required. A null params map throws inside the try and is reported as a parse
            // config error.
            Object appIdObj = params.get("appId");
            if (appIdObj instanceof Integer) {
                appId = (int) appIdObj;
            } else if (appIdObj instanceof String) {
                try {
                    appId = Integer.parseInt((String) appIdObj);
                } catch (NumberFormatException e) {
                    postMainThread(() -> {
                        if (initCallback != null) {
                            initCallback.onFail("Invalid app_id format: " + appIdObj);
                        }
                    });
                    return;
                }
            } else {
                postMainThread(() -> {
                    if (initCallback != null) {
                        initCallback.onFail("app_id is required");
                    }
                });
                return;
            }
            // Reached only after a valid app id, so privacy is enabled on the SDK before any init
            // attempt.
            LTAdSdk.setPrivacyEnable(true);
        } catch (Exception e) {
            postMainThread(() -> {
                if (initCallback != null) {
                    initCallback.onFail("Parse config error: " + e.getMessage());
                }
            });
            return;
        }

        // When the SDK already reports success, the callback is posted without calling init again,
        // so repeated calls from several adapters do not re-initialize it.
        if (LTAdSdk.isInitSuccess()) {
            postMainThread(() -> {
                if (initCallback != null) {
                    initCallback.onSuccess();
                }
            });
            return;
        }

        initLtmbSdk(this.context, appId, appKey, initCallback);
    }

    public String getNetworkVersion() {
        return getNetworkSDKVersion();
    }

    private void initLtmbSdk(Context context, int appId, String appKey, MediationInitCallback initCallback) {
        try {
            // The app id is passed as its decimal string; the device info listener answers every
            // permission question with true.
            LTAdSdk.getInstance().init(context, String.valueOf(appId), appKey,new SdkDeviceInfoListener() {
                @Override
                public boolean isUsRequestLocation() {
                    return true;
                }

                @Override
                public boolean isUsRequestImei() {
                    return true;
                }

                @Override
                public boolean isUsReqeustAndroidId() {
                    return true;
                }

                @Override
                public boolean isUsRequestInstallPackages() {
                    return true;
                }

                @Override
                public boolean isUsRequestOAid() {
                    return true;
                }

                @Override
                public String getDevOAid() {
                    return "";
                }
            }
                    , new SdkInitListener() {
                @Override
                public void onSdkInitSuccess() {
                    postMainThread(() -> {
                        if (initCallback != null) {
                            initCallback.onSuccess();
                        }
                    });
                }

                @Override
                public void onSdkInitFailed(int errorCode, String errorMsg) {
                    postMainThread(() -> {
                        if (initCallback != null) {
                            initCallback.onFail("SDK init failed: " + errorCode + " - " + errorMsg);
                        }
                    });
                }
            });
        } catch (Exception e) {
            // A synchronous exception from init is reported as a failure with its message, in the
            // same way as an asynchronous onSdkInitFailed.
            postMainThread(() -> {
                if (initCallback != null) {
                    initCallback.onFail("Init exception: " + e.getMessage());
                }
            });
        }
    }

    @Override
    public boolean setUserDataConsent(android.content.Context context, boolean hasConsent, boolean canUseLocation) {
        // Consent is acknowledged with true without passing anything to the SDK.
        return true;
    }

    private void postMainThread(Runnable runnable) {
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }
    }
}
