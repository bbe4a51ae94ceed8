// Stand-in for RxFFmpeg (io.microshow.rxffmpeg, not served by any registry): hands the command to Debian's ffmpeg program.
package io.microshow.rxffmpeg;

import android.util.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private boolean debug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public RxFFmpegInvoke setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Emits {percent, timeUs} while ffmpeg runs, completes when it ends with 0; delivered on the main thread. */
    public Flowable<long[]> runCommandRxJava(String[] command) {
        return Flowable.<long[]>create(e -> {
            if (debug) Log.d("RxFFmpeg", String.join(" ", command));
            FFmpegProcess p = new FFmpegProcess();
            e.setCancellable(p::cancel);
            String err = p.run(Arrays.asList(command), 1f, (pc, t) -> e.onNext(new long[]{pc, t}));
            if (err == null) e.onComplete();
            else e.tryOnError(new RuntimeException(err));
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
