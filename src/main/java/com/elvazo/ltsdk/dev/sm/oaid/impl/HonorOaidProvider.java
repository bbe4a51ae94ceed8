/*
 * Looks up a device advertising identifier on Honor devices and delivers it asynchronously.
 * requestOaid starts a one-off worker thread that runs OaidQueryTask, which calls back into
 * queryOaidFromSettings. That method reads three Settings.Global keys and posts a success or error
 * result to the callback on the main looper. hasHonorService is a separate synchronous check for
 * the com.hihonor.id package or an "HONOR" brand string.
 */
package com.elvazo.ltsdk.dev.sm.oaid.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.elvazo.ltsdk.dev.sm.oaid.OaidCallback;
import com.elvazo.ltsdk.dev.sm.oaid.OaidException;
import com.elvazo.ltsdk.dev.sm.oaid.OaidRequester;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 荣耀 OAID 提供者
 * <p>
 * 通过 Settings.Global 读取荣耀设备的 OAID
 */
public final class HonorOaidProvider implements OaidRequester {

    public final Context context;
    /**
     * Bound to the main looper, so callback results arrive on the UI thread whichever thread ran
     * the query.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HonorOaidProvider(Context context) {
        this.context = context;
    }

    /**
     * 检查设备是否存在荣耀服务
     *
     * @return 是否存在荣耀服务
     */
    @Override
    public boolean hasHonorService() {
        if (context == null) return false;

        try {
            PackageManager pm = context.getPackageManager();

            // 检测 com.hihonor.id 包（荣耀服务）
            PackageInfo pkgInfo = pm.getPackageInfo("com.hihonor.id", 0);
            if (pkgInfo != null) {
                return true;
            }

            // 检测荣耀OAID服务组件
            PackageInfo serviceInfo = pm.getPackageInfo("com.hihonor.id.HnOaIdService", 0);
            if (serviceInfo != null) {
                return true;
            }

            // 也可以通过 Build.BRAND 判断
            if (Build.BRAND.equals("HONOR")) {
                return true;
            }

        } catch (Exception e) {
            // 检测失败，返回 false
        }

        return false;
    }

    @Override
    public void requestOaid(OaidCallback callback) {
        // With no context the method returns without ever invoking the callback.
        if (context == null) {
            return;
        }

        // 在单独线程中执行查询，避免阻塞主线程
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Each call creates its own executor; calling shutdown right after execute still lets the
        // queued task run, then lets the thread exit.
        executor.execute(new OaidQueryTask(this, callback));
        executor.shutdown();
    }

    /**
     * 从 Settings.Global 查询 OAID
     */
    public void queryOaidFromSettings(OaidCallback callback) {
        try {
            String ppsOaid = Settings.Global.getString(context.getContentResolver(), "pps_oaid");
            String oaid = Settings.Global.getString(context.getContentResolver(), "oaid");
            // All three keys are read up front and the checks below pick the first non-empty one,
            // e.g. an empty pps_oaid and "abc" under oaid yields "abc".
            String ppsOaidC = Settings.Global.getString(context.getContentResolver(), "pps_oaid_c");

            // 依次优先使用 pps_oaid、oaid、pps_oaid_c
            if (!TextUtils.isEmpty(ppsOaid)) {
                mainHandler.post(new OaidSuccessTask(callback, ppsOaid));
                return;
            }

            if (!TextUtils.isEmpty(oaid)) {
                mainHandler.post(new OaidSuccessTask(callback, oaid));
                return;
            }

            if (!TextUtils.isEmpty(ppsOaidC)) {
                mainHandler.post(new OaidSuccessTask(callback, ppsOaidC));
                return;
            }
        } catch (Exception e) {
            OaidException exception = new OaidException(e);
            mainHandler.post(new OaidErrorTask(callback, exception));
            return;
        }

        // Reached only when all three values are null or empty, so every path posts exactly one
        // outcome.
        OaidException exception = new OaidException("oaid = null");
        mainHandler.post(new OaidErrorTask(callback, exception));
    }
}
