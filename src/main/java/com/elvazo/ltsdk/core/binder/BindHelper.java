/*
 * Static helpers shared by the binders of the SDK's own ads. The getters pull display values out
 * of a Result and its Bid through fallback chains, so a missing field gives a default or null
 * instead of an exception. The view setters do nothing for a null view. touch, show and click form
 * the reporting path: touch fills AdReportData with press and release points, show adds screen
 * size and starts the show trackers, and click sends the click trackers with that data and then
 * opens the landing target.
 */
package com.elvazo.ltsdk.core.binder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.AdReportData;
import com.elvazo.ltsdk.core.report.ClickTrackingReporter;
import com.elvazo.ltsdk.core.report.LandingNavigator;
import com.elvazo.ltsdk.core.report.ShowTrackingReporter;
import com.elvazo.ltsdk.core.view.holder.AdHolder;

/** What the binders of the SDK's own ad share: binding a bid, its show and its click. */
public final class BindHelper {

    public static Bid bid(Result result) {
        return result == null ? null : result.getBid();
    }

    /**
     * A missing result or bid prices the ad at 0.
     */
    public static double price(Result result) {
        Bid bid = bid(result);
        return bid == null ? 0 : bid.getPrice();
    }

    /**
     * Checks sources in order: the image list, the plain image strings, the video cover, then the
     * icon. For example, an empty image list with images ["a"] gives "a". With only a video, the
     * cover URL is returned.
     */
    public static String imageUrl(Bid bid) {
        if (bid == null) return null;
        if (bid.getImageList() != null && !bid.getImageList().isEmpty()) return bid.getImageList().get(0).getUrl();
        if (bid.getImages() != null && !bid.getImages().isEmpty()) return bid.getImages().get(0);
        if (bid.getVideo() != null) return bid.getVideo().getCoverImgUrl();
        return bid.getIcon();
    }

    public static String videoUrl(Bid bid) {
        return bid == null || bid.getVideo() == null ? null : bid.getVideo().getUrl();
    }

    /**
     * Returns an empty string for a null bid. Otherwise it uses the promoted app's name when
     * present and the bid title when not.
     */
    public static String appName(Bid bid) {
        if (bid == null) return "";
        if (bid.getApp() != null && bid.getApp().getName() != null) return bid.getApp().getName();
        return bid.getTitle();
    }

    /**
     * Shows the download label whenever the bid's app has a bundle, and the details label in every
     * other case, including a null bid.
     */
    public static String actionText(Bid bid) {
        return bid != null && bid.getApp() != null && bid.getApp().getBundle() != null ? "立即下载" : "查看详情";
    }

    public static void text(TextView view, String text) {
        if (view != null) view.setText(text == null ? "" : text);
    }

    /**
     * Null or empty URLs are skipped. Exceptions from Glide are caught, so a bad URL or an
     * unusable view does not stop the rest of the binding.
     */
    public static void image(ImageView view, String url) {
        if (view == null || url == null || url.isEmpty()) return;
        try {
            Glide.with(view).load(url).into(view);
        } catch (Exception ignore) {
        }
    }

    public static void visible(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Keeps where and when the ad's view was pressed and released, for the click macros. */
    public static void touch(AdReportData data, MotionEvent e) {
        // Only press and release are recorded. Moves and cancels return here and leave the
        // previous values unchanged.
        boolean down = e.getAction() == MotionEvent.ACTION_DOWN;
        if (!down && e.getAction() != MotionEvent.ACTION_UP) return;
        // Keeps both the view-relative point and the raw screen point, because the report data has
        // fields for each.
        int x = (int) e.getX(), y = (int) e.getY(), rx = (int) e.getRawX(), ry = (int) e.getRawY();
        if (down) {
            data.downX = x; data.downY = y; data.absDx = rx; data.absDy = ry; data.downMs = System.currentTimeMillis();
        } else {
            data.upX = x; data.upY = y; data.absUx = rx; data.absUy = ry; data.upMs = System.currentTimeMillis();
        }
    }

    /**
     * Screen size is written before the reporter is built, so the show report sees it. Unlike
     * click, this needs non-null context, result and data.
     */
    public static ShowTrackingReporter show(LTAdSlot slot, Result result, AdReportData data, Context context) {
        data.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        data.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        ShowTrackingReporter reporter = new ShowTrackingReporter(slot, result.getAdResponse(), data);
        reporter.reportShowAsync();
        return reporter;
    }

    /** Sends the bid's click trackers and opens what the bid leads to (LandingNavigator). */
    public static void click(Context context, LTAdSlot slot, Result result, AdHolder holder, AdReportData data) {
        // Does nothing when there is no ad response, so neither trackers nor navigation run.
        if (result == null || result.getAdResponse() == null) return;
        new ClickTrackingReporter(slot, result.getAdResponse(), data, null).reportClickAsync();
        // Navigation errors are printed and swallowed. The click trackers have already been sent
        // by then.
        try {
            new LandingNavigator(context, result.getAdResponse(), holder, data).handleClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
