/*
 * Runs on the loader's timer and ends the load through deliverResult with a timeout message, which
 * takes effect only if nothing has been delivered yet.
 */
package com.elvazo.ltsdk.adapter.imp.generic.base;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {

    public final MultiAdLoader loader;

    public TimeoutTask(MultiAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // 超时后直接返回当前已收到的结果
        loader.deliverResult("广告位请求超时");
    }
}
