// Stand-in for the LanSong SDK (native-only, not served by any registry): keeps the folder for its files.
package com.lansosdk.videoeditor;

import java.io.File;

public class LanSongFileUtil {
    static String fileDir;

    public static void setFileDir(String dir) {
        fileDir = dir;
        if (dir != null) new File(dir).mkdirs();
    }
}
