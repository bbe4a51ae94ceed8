// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.common.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvazo.ltsdk.ta.common.log.Logger2;

public final class InstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log("installed " + intent.getDataString());
    }
}
