package com.elvazo.ltsdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * executor runs blocking work (network). execute and post hand callbacks to the main thread,
 * always later and never on the caller's stack; runOnMain runs at once when already on main.
 */
public abstract class ThreadPool {
    public static final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "ltsdk-worker");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        mainHandler.post(task);
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
