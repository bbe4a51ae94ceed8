/*
 * Starts the init report only when today is not yet marked, handing the day-marking method to the
 * report thread as its callback.
 */
package com.elvazo.ltsdk.core.http.reqeust;

import com.elvazo.ltsdk.core.CoreStrings;
import com.elvazo.ltsdk.core.device.InitReportThread;
import com.elvazo.ltsdk.utils.DailyMark;
import com.elvazo.ltsdk.utils.SpHelper;

/**
 * 初始化触发器：尚未标记时启动上报线程，并把写入标记作为回调交给该线程。
 */
public abstract class InitLauncher {

    /**
     * 启动初始化（已标记时跳过）
     */
    public static void startInit() {

        if (DailyMark.wasMarkedToday()) {
            return;
        }

        // The environment setting falls back to 0 when it was never stored.
        int env = SpHelper.getInstance().preferences.getInt(CoreStrings.decodedString2, 0);

        new InitReportThread(env, null, DailyMark::markToday).start();
    }
}
