// Stand-in for RxFFmpeg (io.microshow.rxffmpeg, not served by any registry): the subscriber callers extend.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<long[]> {
    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    /**
     * This stub never calls it; RxFFmpeg calls it on cancelled runs.
     */
    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(long[] p) {
        onProgress((int) p[0], p[1]);
    }

    @Override
    public void onError(Throwable t) {
        onError(t.getMessage());
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
