/*
 * Loads and shows a draw ad from this SDK's own bid service through the DrawAdBase contract.
 * loadAd stores the slot and collects device info, then requestBid starts an AdRequestThread whose
 * BidRequestCallback fills result and price and calls loadWithPrice or verifyLoadResult. The
 * result's site render type picks one of two paths: express ads are drawn by a NativeAdBinder, and
 * self-render ads by a DrawAdBinder into a holder that the caller supplies with
 * setExpressViewHolder before showAd. Pricing, destroy and isDestroy read whichever binder matches
 * the current render type, and the listener classes route binder events back to this adapter.
 */
package com.elvazo.ltsdk.adapter.imp.ltmb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.CoreStrings;
import com.elvazo.ltsdk.core.bean.TestRequest;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.binder.DrawAdBinder;
import com.elvazo.ltsdk.core.binder.NativeAdBinder;
import com.elvazo.ltsdk.core.device.DeviceInfoCollector;
import com.elvazo.ltsdk.core.http.HttpConfig;
import com.elvazo.ltsdk.core.http.reqeust.AdRequestThread;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.view.RootFrameLayout;
import com.elvazo.ltsdk.core.view.holder.DrawHolder;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.sha.ShakeDetector;
import com.elvazo.ltsdk.utils.AesEncryptor;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.ShakeAnimations;
import com.elvazo.ltsdk.utils.SpHelper;

public final class DrawAdAdapter extends DrawAdBase {

    /**
     * Set by loadAd and passed to every binder that showAd creates.
     */
    public LTAdSlot slot;
    /**
     * Written by BidRequestCallback.onSuccess before handleResult is queued; while it is null,
     * isReady and isExpress both return false.
     */
    public Result result;
    /**
     * Created once in the constructor; it reads result on each call, so it reflects whichever
     * result is current.
     */
    public final DrawAdDataAdapter dataSource;
    public NativeAdBinder expressBinder;
    public DrawAdBinder selfRenderBinder;
    /**
     * Layout holder for the self-render path; showAd reports a render failure if it is still null.
     */
    public DrawAdCustomHolder expressViewHolder;
    /**
     * Copied by BidRequestCallback only when the bid price is non-negative; getEcpm and getEcpm2
     * fall back to it when the binder for the current render type does not exist yet.
     */
    public double price;


    public DrawAdAdapter() {
        dataSource = new DrawAdDataAdapter(this);
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    @Override
    public void reportBiddingLoss(double expectValue, String message) {

    }

    @Override
    public void reportBiddingSuccess(double expectValue, double clearPrice) {

    }

    @Override
    public void setBidToken(String bidder) {

    }

    @Override
    public double getPrice2() {
        return RandomUtil.nextRandom();
    }


    /**
     * Prefers a profit price from the inherited adapter when that adapter exists and its value
     * isn't -1, then the binder's own price, then the stored price. For example, a self-render ad
     * with bid price 5.0 and profit price -1 returns 5.0; once the profit price is 3.2 it returns
     * 3.2. A self-render binder whose result has no bid gives 0, not price.
     */
    @Override
    public double getEcpm() {
        if (isExpress()) {
            if (expressBinder != null) {
                if (null != adapter && adapter.getProfitPrice() != -1) {
                    return adapter.getProfitPrice();
                }
                return expressBinder.getPrice3();
            }
            return price;
        } else if (selfRenderBinder != null) {
            if (null != adapter && adapter.getProfitPrice() != -1) {
                return adapter.getProfitPrice();
            } else if (selfRenderBinder.result.getBid() != null) {
                return selfRenderBinder.result.getBid().getPrice();
            }
            return 0;
        }
        return price;
    }

    /**
     * Same fallback order as getEcpm without the profit-price override, so it reports the raw
     * binder, bid or stored price.
     */
    @Override
    public double getEcpm2() {
        if (isExpress()) {
            if (expressBinder != null) {
                return expressBinder.getPrice3();
            }
            return price;
        } else if (selfRenderBinder != null) {
            if (selfRenderBinder.result.getBid() != null) {
                return selfRenderBinder.result.getBid().getPrice();
            }
            return 0;
        }
        return price;
    }

    @Override
    public double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getMultiplier() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    /**
     * True once a result with a bid has arrived, whatever its price or render type.
     */
    @Override
    public boolean isReady() {
        return result != null && result.getBid() != null;
    }

    /**
     * Render type 2 on the result's site marks an express ad. A missing result or site counts as
     * self-render, so before a bid arrives destroy, isDestroy and getDrawAdDataSource all take the
     * self-render branch.
     */
    @Override
    public boolean isExpress() {
        if (result != null) {
            if (result.getSite() != null) {
                return result.getSite().getRenderType() == 2;
            }
        }
        return false;
    }

    @Override
    public void setExpressViewHolder(DrawAdCustomHolder viewHolder) {
        this.expressViewHolder = viewHolder;
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        final Result result = this.result;
        if (isExpress()) {
            // A new binder is made on each call; its listener is the only route for render
            // failures on this path.
            expressBinder = new NativeAdBinder(slot, result, new ExpressDrawListener(this));
            if (viewGroup != null && viewGroup.getContext() != null) {
                Context context = expressBinder.context = viewGroup.getContext();
                expressBinder.container = viewGroup;
                (expressBinder.holder = new DrawHolder(context)).drawBinding.root.setListener(expressBinder);
                // csDisabled becomes true only when the config for media site type "1" exists and
                // its cs value is 0; a missing config leaves it false.
                ADNInfo.Bean.MediaSiteTypeBean siteType = AdapterManager.getInstance().getConfig()
                        .getAdTypeMediaSiteType("1");
                expressBinder.csDisabled = siteType != null && siteType.getCs() == 0;
            } else {
                ExpressDrawListener listener = expressBinder.listener;
                if (listener != null) {
                    // Without a container or context nothing can be drawn, so the failure is
                    // reported and render is skipped.
                    listener.adapter.notifyRenderFail(0, "viewGroup is null");
                }
                return;
            }
            expressBinder.render();
        } else {
            // Self-render needs the caller's layout, and this check runs before any binder is
            // created.
            if (expressViewHolder == null) {
                notifyRenderFail(0, "当前代码位为自渲染，但没有调用 setExpressViewHolder 设置渲染布局");
                return;
            }
            selfRenderBinder = new DrawAdBinder(slot, result, new SelfRenderDrawListener(this));
            selfRenderBinder.viewHolder = expressViewHolder;
            if (viewGroup == null) {
                SelfRenderDrawListener listener = selfRenderBinder.listener;
                if (listener != null) {
                    listener.adapter.notifyRenderFail(0, "广告容器 = null");
                }
                return;
            }
            selfRenderBinder.container = viewGroup;
            selfRenderBinder.context = viewGroup.getContext();
            if (selfRenderBinder.destroyed) {
                SelfRenderDrawListener listener = selfRenderBinder.listener;
                if (listener != null) {
                    listener.adapter.notifyRenderFail(0, "广告已经被销毁");
                }
                return;
            }
            (selfRenderBinder.rootLayout = new RootFrameLayout(selfRenderBinder.context)).setListener(selfRenderBinder);
            try {
                Result binderResult = selfRenderBinder.result;
                if (binderResult != null && binderResult.getBid() != null) {
                    // The price is stored encrypted on the tracker only when the binder's result
                    // has a bid.
                    selfRenderBinder.tracker.encryptedPrice = AesEncryptor.encrypt(
                            String.valueOf(selfRenderBinder.result.getBid().getPrice()));
                }
                selfRenderBinder.rootLayout.removeAllViews();
                // Index 0 puts the ad root beneath any views the container already holds.
                selfRenderBinder.container.addView(selfRenderBinder.rootLayout, 0);
                selfRenderBinder.rootLayout.addView(selfRenderBinder.viewHolder.getRootView());
                selfRenderBinder.viewHolder.showAd();
            } catch (Exception e) {
                e.printStackTrace();
                SelfRenderDrawListener listener = selfRenderBinder.listener;
                listener.adapter.notifyRenderFail(HttpConfig.DEFAULT_ERROR.getCode(), "信息流自渲染 渲染异常");
                selfRenderBinder.releaseResources();
                return;
            }
            // A missing strategy hides the shake view and creates no ShakeDetector.
            if (selfRenderBinder.result.getStrategy() == null) {
                DebugLog.sendDebugLog("shake config close or expired");
                if (selfRenderBinder.viewHolder.getShakeView() != null) {
                    selfRenderBinder.viewHolder.getShakeView().setVisibility(View.GONE);
                }
            } else {
                String shakeKey = CoreStrings.decodedString5 + selfRenderBinder.slot.getBuilder().getAdId();
                // The count is kept per ad id under a prefixed key and grows by one on every
                // self-render show whose result has a strategy.
                int showCount = SpHelper.getInstance().preferences.getInt(shakeKey, 0);
                // With intervalFrequency 2, counts 0, 3 and 6 take the shake branch while counts
                // 1, 2, 4 and 5 hide the view; with 0 or less every show takes the shake branch.
                long intervalFrequency = selfRenderBinder.result.getStrategy().getIntervalFrequency();
                // The shake prompt is only enabled on every (intervalFrequency + 1)-th show
                if (intervalFrequency > 0L && showCount % (1L + intervalFrequency) != 0L) {
                    if (selfRenderBinder.viewHolder.getShakeView() != null) {
                        selfRenderBinder.viewHolder.getShakeView().setVisibility(View.GONE);
                    }
                    SpHelper.getInstance().putInt(SpHelper.getInstance().preferences.getInt(shakeKey, 0) + 1, shakeKey);
                } else {
                    // showIcon 1 makes the shake view visible and animated; any other value hides
                    // it, though the ShakeDetector below is still created.
                    if (selfRenderBinder.result.getStrategy().getShowIcon() == 1) {
                        if (selfRenderBinder.viewHolder.getShakeView() != null) {
                            selfRenderBinder.viewHolder.getShakeView().setVisibility(View.VISIBLE);
                            ShakeAnimations.startShake(selfRenderBinder.viewHolder.getShakeView());
                        }
                    } else if (selfRenderBinder.viewHolder.getShakeView() != null) {
                        selfRenderBinder.viewHolder.getShakeView().setVisibility(View.GONE);
                    }
                    DebugLog.sendDebugLogFormat("shake... this count：%s, config count：%s， is show：%s",
                            showCount, intervalFrequency,
                            selfRenderBinder.result.getStrategy().getShowIcon());
                    long operationTime = selfRenderBinder.result.getStrategy().getOperationTime();
                    // The sensitivity is inverted against 4: a sensitivity of 1 is passed as 3,
                    // and 3 as 1.
                    selfRenderBinder.shakeDetector = new ShakeDetector(selfRenderBinder.context,
                            4 - selfRenderBinder.result.getStrategy().getSensitivity(), operationTime, selfRenderBinder);
                    SpHelper.getInstance().putInt(SpHelper.getInstance().preferences.getInt(shakeKey, 0) + 1, shakeKey);
                }
            }
            // Binding and startShow run only after the view is attached and shake handling is
            // done.
            selfRenderBinder.bindData();
            selfRenderBinder.startShow();
        }
    }

    @Override
    public void destroy() {
        // The binder is chosen by the current render type, so only the binder that matches
        // isExpress is released.
        if (isExpress()) {
            if (expressBinder != null) {
                expressBinder.releaseResources();
            }
        } else {
            if (selfRenderBinder != null) {
                selfRenderBinder.releaseResources();
            }
        }
    }

    @Override
    public DrawAdDataSource getDrawAdDataSource() {
        // Express ads expose no data source; callers get the field-reading DrawAdDataAdapter only
        // for self-render.
        if (isExpress()) {
            return null;
        }
        return dataSource;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public boolean isDestroy() {
        // Returns false until the binder for the current render type exists.
        if (isExpress()) {
            if (expressBinder != null) {
                return expressBinder.released;
            }
        } else {
            if (selfRenderBinder != null) {
                return selfRenderBinder.destroyed;
            }
        }
        return false;
    }

    @Override
    public String getBidToken() {
        // The bid's upSiteId serves as the bid token; the result is an empty string when no bid
        // has arrived.
        if (result != null) {
            Bid bid = result.getBid();
            if (bid != null) {
                return bid.getUpSiteId();
            }
        }
        return "";
    }

    /**
     * A null slot fails at once with INVALID_SLOT_ERROR, and no request is sent.
     */
    public void loadAd(LTAdSlot adSlot) {
        if (adSlot == null) {
            notifyFail(HttpConfig.INVALID_SLOT_ERROR.getCode(), HttpConfig.INVALID_SLOT_ERROR
                    .getMessage());
            return;
        }
        this.slot = adSlot;
        DeviceInfoCollector collector = new DeviceInfoCollector(adSlot);
        // requestBid is passed as the callback that receives the request built from the collected
        // device info.
        collector.collect(this::requestBid);
    }

    public void requestBid(TestRequest request) {
        // Each request gets its own callback and thread, so every answered load overwrites result.
        BidRequestCallback bidRequestCallback = new BidRequestCallback(this);
        AdRequestThread thread = new AdRequestThread(request, bidRequestCallback);
        thread.start();
    }
}
