/*
 * A service that cannot be bound: onBind returns null for every intent.
 */
package com.elvazo.ltsdk.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SourceDownloadService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
