// Stand-in for the LanSong SDK (native-only, not served by any registry): init fails without its native libraries.
package com.lansosdk.videoeditor;

import android.content.Context;

public class LanSoEditor {
    public static void initSDK(Context context, String key) {
        System.loadLibrary("LanSongffmpeg");
        System.loadLibrary("LanSongdisplay");
        System.loadLibrary("LanSongplayer");
    }
}
