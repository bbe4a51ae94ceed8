// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static final Map<String, Boolean> privacyInfo = new HashMap<>();
    private static int channel;
    private static boolean mediationTool;
    private static int personalizedState;

    /** Merges the given switches into those set before. */
    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacyInfo.putAll(info);
    }

    public static void setChannel(int c) {
        channel = c;
    }

    public static void setEnableMediationTool(boolean enable) {
        mediationTool = enable;
    }

    /** 0: personalised ads on, 1: off. */
    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }
}
