/*
 * Sends the title, description, image URL and bundle of a non-express draw ad to the stats
 * endpoint, gated by an interval sampler. A report key built from the local date, the filter id of
 * AdapterManager's concat item and an MD5 of the creative text is checked in two stores: a
 * SharedPreferences flag that MaterialReporter writes after a successful send, and the in-memory
 * reportedKeys set that blocks duplicates while a send is in flight. MaterialReporter.send calls
 * releaseKey in its finally block, so an unsuccessful send can be retried on a later call.
 */
package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.bean.bodys.material.MaterialReportBody;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.bean.response.Fm;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.Md5Utils;
import com.elvazo.ltsdk.utils.SpHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 素材上报辅助类
 * <p>
 * 整个类用于拼装 body 调用 MaterialReporter 执行异步上报
 *
 */
public abstract class MaterialReportHelper {

    /**
     * Keys of sends still in flight; removed by releaseKey, not by the change of day.
     */
    public static final Set<String> reportedKeys = ConcurrentHashMap.newKeySet();

    /**
     * 上报素材数据
     *
     * @param adSlot 广告位
     * @param ltDraw 广告
     */
    public static void reportMaterial(LTAdSlot adSlot, LTDrawAd ltDraw) {
        if (adSlot == null) return;
        ADNInfo.Bean.MediaSiteBean.ConcatListBean bean = AdapterManager.getInstance().findConcatItem(adSlot);
        if (bean == null || bean.getFm() == null) return;

        Fm fm = bean.getFm();
        if (ltDraw.isExpress()) return;
        DrawAdDataSource dataSource = ltDraw.getDrawAdDataSource();
        if (dataSource == null) return;

        // Uses the device's default time zone, so the daily window turns over at local midnight.
        String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        int fid = fm.getId();
        String creativeRaw = Objects.requireNonNullElse(dataSource.getTitle(), "")
                + Objects.requireNonNullElse(dataSource.getDesc(), "")
                + Objects.requireNonNullElse(dataSource.getImageUrl(), "");
        String creativeKey = creativeRaw.isEmpty() ? "" : Md5Utils.md5(creativeRaw);
        // Example: filter id 7 gives "mf_report_done_<date>_7_<md5 of title+desc+image>", so one
        // key per day, filter and creative.
        String reportKey = "mf_report_done_" + dateStr + "_" + fid + "_" + creativeKey;

        // Locking the class makes the checks, interval counting and key insertion one step, so two
        // concurrent calls for the same creative cannot both start a send.
        synchronized (MaterialReportHelper.class) {
            if (SpHelper.getInstance().preferences.getBoolean(reportKey, false)) return;
            if (reportedKeys.contains(reportKey)) return;
            // shouldReport advances a persisted counter, so it runs only after both duplicate
            // checks pass; calls blocked above do not count.
            if (!shouldReport(fm, dateStr, fid, creativeKey)) return;
            reportedKeys.add(reportKey);

            MaterialReportBody body = new MaterialReportBody();
            body.setTitle(dataSource.getTitle());
            body.setDesc(dataSource.getDesc());
            body.setImgUrl(dataSource.getImageUrl());
            body.setBundle(dataSource.appBundle());
            body.setFilterId(fid);

            // 异步发送，reportKey 由 MaterialReporter 在 finally 中释放
            new MaterialReporter(body, reportKey).sendAsync();
        }
    }

    /**
     * 异步发送完成后释放锁，由 MaterialReporter.send() 的 finally 调用
     */
    public static void releaseKey(String reportKey) {
        // Null or empty keys are ignored; removing an absent key has no effect.
        if (reportKey != null && !reportKey.isEmpty()) {
            reportedKeys.remove(reportKey);
        }
    }

    /**
     * interval 过滤：每 interval + 1 次调用上报 1 次（余数 == 1）
     */
    public static boolean shouldReport(Fm fm, String dateStr, int fid, String creativeKey) {
        long interval = fm.getIntervalLimit();
        // Zero or a negative interval means every call reports.
        if (interval <= 0) return true;

        // Capped so n + 1 cannot overflow int.
        int n = interval > Integer.MAX_VALUE - 2 ? Integer.MAX_VALUE - 2 : (int) interval;
        String ivlKey = "mf_report_ivl_" + dateStr + "_" + fid + "_" + creativeKey;
        int count = SpHelper.getInstance().preferences.getInt(ivlKey, 0);
        count++;
        SpHelper.getInstance().putInt(count, ivlKey);
        // Example: interval 2 gives modulus 3, so counts 1, 4 and 7 report while 2, 3, 5 and 6 do
        // not; the counter is kept per day, filter id and creative, so the first call of each day
        // reports.
        return count % (n + 1) == 1;
    }
}
