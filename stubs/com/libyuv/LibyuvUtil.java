// Stand-in for libyuv (native-only, not served by any registry): loads the library where it exists.
package com.libyuv;

public class LibyuvUtil {
    public static void loadLibrary() {
        try {
            System.loadLibrary("yuv-sample");
        } catch (Throwable ignored) {
        }
    }
}
