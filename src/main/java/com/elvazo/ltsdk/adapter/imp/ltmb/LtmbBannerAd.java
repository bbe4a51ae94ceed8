/*
 * Loads a banner from the SDK's own ad server and draws it without any network SDK. requestBid
 * gathers device data for the slot and passes the built request to sendRequest. AdRequestThread
 * then answers through onSuccess or fail, and both hand off to ThreadPool before notifying. showAd
 * fills the long BannerHolder layout from the bid and attaches it to the container. The root view
 * then reports visibility and touches back through the ViewEventListener methods, which send the
 * show and click reports. Readiness and price depend only on the stored result and the destroyed
 * flag.
 */
package com.elvazo.ltsdk.adapter.imp.ltmb;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.elvazo.ltsdk.adapter.base.banner.BannerAdBase;
import com.elvazo.ltsdk.core.bean.TestRequest;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.device.DeviceInfoCollector;
import com.elvazo.ltsdk.core.http.HttpConfig;
import com.elvazo.ltsdk.core.http.reqeust.AdCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdRequestThread;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.binder.BindHelper;
import com.elvazo.ltsdk.core.report.AdReportData;
import com.elvazo.ltsdk.core.view.holder.BannerHolder;
import com.elvazo.ltsdk.interfaces.view.ViewEventListener;
import com.elvazo.ltsdk.utils.ThreadPool;

/**
 * Banner from the SDK's own server: one bid request, shown in the long BannerHolder layout.
 */
public final class LtmbBannerAd extends BannerAdBase implements AdCallback, ViewEventListener {
    public LTAdSlot slot;
    public Result result;
    public BannerHolder holder;
    /**
     * Set only by destroy. Once it is true, isReady stays false even though the result is kept.
     */
    public boolean destroyed;
    /**
     * Guards onShow so the show trackers and reportAdShow run at most once per ad, however often
     * the view becomes visible.
     */
    public boolean shown;
    /**
     * Press and release positions and times come from BindHelper.touch, and screen size from
     * BindHelper.show. The click report reads them back from here.
     */
    public final AdReportData reportData = new AdReportData();

    /**
     * A null slot fails at once with the invalid-slot error. Otherwise the slot is stored first,
     * because onShow and onTouch later pass it to the reports.
     */
    public void requestBid(LTAdSlot slot) {
        if (slot == null) {
            notifyFail(HttpConfig.INVALID_SLOT_ERROR.getCode(), HttpConfig.INVALID_SLOT_ERROR.getMessage());
            return;
        }
        this.slot = slot;
        new DeviceInfoCollector(slot).collect(this::sendRequest);
    }

    public void sendRequest(TestRequest request) {
        new AdRequestThread(request, this).start();
    }

    /**
     * The result is stored before it is checked, so isReady and getEcpm2 reflect it. For example,
     * a bid price of 8 calls loadWithPrice(8), a price of 0 calls verifyLoadResult, and a missing
     * result or bid fails with NO_AD.
     */
    @Override
    public void onSuccess(Result result) {
        this.result = result;
        ThreadPool.execute(() -> {
            Bid bid = result == null ? null : result.getBid();
            if (bid == null) {
                notifyFail(HttpConfig.NO_AD.getCode(), HttpConfig.NO_AD.getMessage());
            } else if (bid.getPrice() > 0) {
                loadWithPrice(bid.getPrice());
            } else {
                verifyLoadResult();
            }
        });
    }

    @Override
    public void fail(int code, String msg) {
        ThreadPool.execute(() -> notifyFail(code, msg));
    }

    @Override
    public void showAd(ViewGroup container) {
        // isReady covers a destroyed ad and a missing bid, so result.getBid() below is non-null.
        // The failure message says which check failed.
        if (container == null || !isReady()) {
            notifyRenderFail(0, container == null ? "广告容器 = null" : "banner ad data = null");
            return;
        }
        Bid bid = result.getBid();
        holder = new BannerHolder(container.getContext(), "");
        if (holder.longBinding.title != null) holder.longBinding.title.setText(bid.getTitle());
        if (holder.longBinding.desc != null) holder.longBinding.desc.setText(bid.getDesc());
        // Uses the first entry of the image list, or the icon if the list is null or empty. For
        // example, an empty list with icon "i" loads "i". A null image leaves the view untouched.
        String image = bid.getImageList() != null && !bid.getImageList().isEmpty() ? bid.getImageList().get(0).getUrl() : bid.getIcon();
        if (holder.longBinding.image != null && image != null) Glide.with(container.getContext()).load(image).into(holder.longBinding.image);
        if (holder.getShakeLayout() != null) holder.getShakeLayout().setVisibility(View.GONE);
        // Closing removes only this banner's root view and then notifies the close.
        if (holder.longBinding.closeBtn != null) holder.longBinding.closeBtn.setOnClickListener(v -> {
            container.removeView(holder.getRootView());
            notifyClosed();
        });
        holder.getRootView().setListener(this);
        // The container is cleared first so this banner is its only child.
        container.removeAllViews();
        container.addView(holder.getRootView());
    }

    @Override
    public void onShow() {
        if (!shown) {
            shown = true;
            BindHelper.show(slot, result, reportData, holder.getRootView().getContext());
            reportAdShow();
        }
    }

    @Override
    public void onHide() {
    }

    /**
     * Every press and release is recorded. A click is reported only on release while a bid is
     * present, so one press-release pair gives one click with both positions in reportData.
     */
    @Override
    public void onTouch(MotionEvent event) {
        BindHelper.touch(reportData, event);
        if (event.getAction() != MotionEvent.ACTION_UP || result == null || result.getBid() == null) return;
        reportAdClick();
        BindHelper.click(holder.getRootView().getContext(), slot, result, holder, reportData);
    }

    @Override
    public void onStateChanged(int visibility) {
    }

    /**
     * Uses the adapter's profit price unless it is -1. Otherwise it uses the bid price; for
     * example, with no adapter and a bid of 8 the result is 8.
     */
    @Override
    public double getEcpm() {
        if (adapter != null && adapter.getProfitPrice() != -1) {
            return adapter.getProfitPrice();
        }
        return getEcpm2();
    }

    @Override
    public double getEcpm2() {
        return result != null && result.getBid() != null ? result.getBid().getPrice() : 0;
    }

    @Override
    public double getPrice2() {
        return getEcpm2();
    }

    @Override
    public double getBidFloor() {
        return 0;
    }

    @Override
    public double getMultiplier() {
        return 1;
    }

    @Override
    public double getProfitRate() {
        return 0;
    }

    @Override
    public boolean isReady() {
        return !destroyed && result != null && result.getBid() != null;
    }

    /**
     * Always false here, so this banner's usability depends only on destroyed and on the stored
     * result.
     */
    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public boolean isDestroy() {
        return destroyed;
    }

    /**
     * Marks the ad destroyed and detaches its view from whatever ViewGroup holds it. The result is
     * kept, but isReady now returns false.
     */
    @Override
    public void destroy() {
        destroyed = true;
        if (holder != null && holder.getRootView().getParent() instanceof ViewGroup) {
            ((ViewGroup) holder.getRootView().getParent()).removeView(holder.getRootView());
        }
    }

    /**
     * Client bidding is on. The bid token is the bid's upSiteId, or empty when there is no bid.
     */
    @Override
    public boolean isClientBidding() {
        return true;
    }

    @Override
    public String getBidToken() {
        return result != null && result.getBid() != null ? result.getBid().getUpSiteId() : "";
    }

    @Override
    public void setBidToken(String token) {
    }

    @Override
    public void reportBiddingSuccess(double secPrice, double bidPrice) {
    }

    @Override
    public void reportBiddingLoss(double winPrice, String lossType) {
    }
}
