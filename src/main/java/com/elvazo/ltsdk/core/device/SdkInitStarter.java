/*
 * Starts the network part of SDK setup, with results sent through an InitResultNotifier. On the
 * first start of a day it first runs an InitReportThread and passes it startRequest; on later
 * starts that day it goes straight to SiteInitThread.
 */
package com.elvazo.ltsdk.core.device;

import android.content.Context;

import com.elvazo.ltsdk.core.http.reqeust.SiteInitThread;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.DailyMark;

public final class SdkInitStarter {
    public final Context context;
    public int appId;
    public SdkInitListener listener;

    public SdkInitStarter(Context context) {
        this.context = context;
    }

    public final void start() {
        if (DailyMark.wasMarkedToday()) {
            new SiteInitThread(context, appId, new InitResultNotifier(listener, appId)).start();
        } else {
            // The day is marked only inside startRequest, so if that never runs, the report thread
            // is tried again on the next start.
            new InitReportThread(appId, listener, this::startRequest).start();
        }

    }

    public final void startRequest() {
        DailyMark.markToday();
        new SiteInitThread(context, appId, new InitResultNotifier(listener, appId)).start();
    }
}
