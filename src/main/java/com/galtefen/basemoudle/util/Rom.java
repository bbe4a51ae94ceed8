/*
 * Matches lowercase maker and brand text against groups of substrings; getName tests the groups in
 * a fixed order and returns the first channel that matches, so each device gets exactly one name.
 */
package com.galtefen.basemoudle.util;

import android.os.Build;

import java.util.Locale;

/**
 * The phone maker's system, told by Build.MANUFACTURER and Build.BRAND.
 */
public class Rom {

    private static boolean is(String... names) {
        // Joining both fields lets a match on either count, and Locale.ROOT keeps the lowercasing
        // the same under any device language.
        String m = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        for (String n : names) {
            if (m.contains(n)) return true;
        }
        return false;
    }

    public static boolean isEmui() {
        return is("huawei", "honor");
    }

    public static boolean isMiui() {
        return is("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return is("vivo", "iqoo");
    }

    public static boolean isFlyme() {
        return is("meizu");
    }

    /**
     * The channel name: huawei, xiaomi, oppo, vivo, meizu, or the maker's own name.
     */
    public static String getName() {
        if (isEmui()) return "huawei";
        if (isMiui()) return "xiaomi";
        if (isOppo()) return "oppo";
        if (isVivo()) return "vivo";
        if (isFlyme()) return "meizu";
        // Fallback for makers outside the groups, e.g. "Samsung" gives "samsung".
        return String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT);
    }
}
