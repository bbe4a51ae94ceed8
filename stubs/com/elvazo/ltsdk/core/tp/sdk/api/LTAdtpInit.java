// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api;

import android.content.Context;

import standin.adnet.AdNet;

public final class LTAdtpInit {
    private static final LTAdtpInit INSTANCE = new LTAdtpInit();
    private final Setting setting = new Setting();
    private LMBInitConfig config;
    private boolean started;

    public interface InitCallBack {
        void success();

        void fail(String message);
    }

    public static LTAdtpInit getInstance() {
        return INSTANCE;
    }

    public Setting getSetting() {
        return setting;
    }

    public void init(Context context, LMBInitConfig config) {
        this.config = config;
    }

    /** Succeeds once init was given an app id. */
    public void start(InitCallBack cb) {
        started = config != null && !AdNet.empty(config.appId);
        AdNet.post(() -> {
            if (started) cb.success();
            else cb.fail("appId is empty");
        });
    }

    public boolean isStarted() {
        return started;
    }

    public static final class Setting {
        public String[] denied = new String[0];
        public LMBUserDeviceInfo deviceInfo;

        public void deniedUploadDeviceInfo(String[] keys) {
            denied = keys;
        }

        public void setUserDeviceInfo(LMBUserDeviceInfo info) {
            deviceInfo = info;
        }
    }
}
