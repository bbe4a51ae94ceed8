/*
 * Keeps per-ad-id display counters in SpHelper preferences, keyed by a fixed prefix plus the slot
 * builder's ad id. The daily counter adds the current date in yyyyMMdd form to its key. Each
 * calendar day in the device's default time zone therefore starts from 0 without any reset step.
 * The other two counters have no date part and are only read here.
 */
package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.SpHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class AdStats {

    /**
     * 当日该广告id的计数加一
     */
    public static void incrementDailyShowCount(LTAdSlot adSlot) {
        if (adSlot == null) {
            return;
        }

        Date nowDate = new Date(System.currentTimeMillis());
        String dateToStr = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(nowDate);
        String key = "FB3C56AD_" + dateToStr + "_" + adSlot.getBuilder().getAdId();

        // A missing key reads as 0, so the first display of a day stores 1, and a stored 4 becomes
        // 5.
        int dailyShowCount = SpHelper.getInstance().preferences.getInt(key, 0);
        SpHelper.getInstance().putInt(dailyShowCount + 1, key);
    }

    /**
     * 获取当日该广告id的计数
     */
    public static int getDailyShowCount(LTAdSlot adSlot) {
        if (adSlot == null) {
            return 0;
        }

        Date nowDate = new Date(System.currentTimeMillis());
        String dateToStr = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(nowDate);
        String key = "FB3C56AD_" + dateToStr + "_" + adSlot.getBuilder().getAdId();

        return SpHelper.getInstance().preferences.getInt(key, 0);
    }

    /**
     * 获取该广告id的计数
     */
    public static int getAdIdCount(LTAdSlot adSlot) {
        if (adSlot == null) {
            return 0;
        }

        String key = "CB9F3A23_" + adSlot.getBuilder().getAdId();

        return SpHelper.getInstance().preferences.getInt(key, 0);
    }

    /**
     * 获取该广告id的另一项计数
     */
    public static int getOtherAdIdCount(LTAdSlot adSlot) {
        if (adSlot == null) {
            return 0;
        }

        String key = "F2AA34CB_" + adSlot.getBuilder().getAdId();
        return SpHelper.getInstance().preferences.getInt(key, 0);
    }
}
