/*
 * Fans one ad request out to several ad networks and gathers their answers into a single listener
 * callback. The constructor looks up a media site for the slot. Without one it loads a single lite
 * ad; with one it copies the slot per configured entry and starts the matching network's load,
 * which must later call onAdLoaded or onAdLoadFailed. A countdown kept under lock decides when all
 * answers are in, and a timer delivers whatever has arrived if they take too long. deliverResult
 * lets only the first of these paths reach the listener.
 */
package com.elvazo.ltsdk.adapter.imp.generic.base;

import android.content.Context;

import com.elvazo.sdk.adapter.base.AdChannel;
import com.elvazo.ltsdk.adapter.manager.AdLoadListener;
import com.elvazo.ltsdk.adapter.manager.AdResult;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.SdkLogger;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MultiAdLoader {
    public final Context context;
    public final LTAdSlot adSlot;
    public final AdLoadListener listener;
    /**
     * Overwritten on every loop iteration. Each load call receives the copy current at its own
     * iteration as its argument.
     */
    public LTAdSlot currentSlot;
    public Timer timeoutTimer;
    public final ArrayList<AdResult> adResults = new ArrayList<>();
    /**
     * Counts the outstanding answers: it stays 1 for the single lite load and is set to the entry
     * count otherwise. Each callback lowers it once, and delivery happens at 0 or below.
     */
    public int pendingCount = 1;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Guards pendingCount and adResults, which are touched from load callbacks and from the
     * Timer's own thread.
     */
    public final Object lock = new Object();

    /**
     * The abstract load methods are called from this constructor, so subclass implementations run
     * before the subclass's field initialisers and constructor body.
     */
    public MultiAdLoader(Context context, LTAdSlot adSlot, AdLoadListener listener) {
        this.context = context;
        this.adSlot = adSlot;
        this.listener = listener;
        ADNInfo.Bean.MediaSiteBean mediaSiteBean = AdapterManager.getInstance().findMediaSite(adSlot);
        if (null == mediaSiteBean) {
            // 直接请求LITE的广告
            long timeout = (adSlot.getBuilder().getTimeout() == 0) ? 2000 : adSlot.getBuilder().getTimeout();
            if (timeoutTimer == null) {
                SdkLogger.log("广告请求总超时时长：%s", timeout);
                timeoutTimer = new Timer();
                // The timer starts before any load, so a load that answers at once can still
                // cancel it in deliverResult.
                timeoutTimer.schedule(new TimeoutTask(this), timeout);
            }
            loadLiteAd(adSlot);
        } else {
            // 使用服务端下发的广告
            long timeout = (mediaSiteBean.getTimeOut() == 0) ? ((adSlot.getBuilder().getTimeout() == 0) ? 2000 : adSlot.getBuilder().getTimeout()) : mediaSiteBean.getTimeOut();
            if (timeoutTimer == null) {
                SdkLogger.log("广告请求总超时时长：%s", timeout);
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new TimeoutTask(this), timeout);
            }
            int size = mediaSiteBean.getConcatList().size();
            // With no entries, one failure call lowers the initial count from 1 to 0, which
            // delivers the error at once and cancels the timer.
            if (size == 0) {
                onAdLoadFailed(null, 0, "代码位请求失败 - all");
                return;
            }
            // Set before the loop starts any load, so an early callback counts down from the full
            // total.
            pendingCount = size;
            for (ADNInfo.Bean.MediaSiteBean.ConcatListBean concatBean : mediaSiteBean.getConcatList()) {
                currentSlot = adSlot.copyInstance();
                currentSlot.getBuilder().setMediaNetworkAdId(concatBean.getUpstreamSiteId());
                DebugLog.sendDebugLogFormat("pull %s ad - id = %s", concatBean.getChannel().getName(), currentSlot.getBuilder().getMediaNetworkAdId());
                // Branches on the channel's ordinal. Ordinal 0 loads a lite ad with no enabled
                // check. Ordinals 1 to 7 first ask AdapterManager whether their channel is
                // enabled, and a disabled channel is reported as a failure with code 0 that still
                // counts toward pendingCount. Any other ordinal starts no load.
                switch (concatBean.getChannel().ordinal()) {
                    case 0:
                        loadLiteAd(currentSlot);
                        break;
                    case 1:
                        if (AdapterManager.getInstance().isChannelEnabled(AdChannel.SIGMOB_SDK.getName())) {
                            loadSigMob(currentSlot);
                        } else {
                            onAdLoadFailed(adSlot, 0, "sig init error");
                        }
                        break;
                    case 2:
                        if (AdapterManager.getInstance().isChannelEnabled(AdChannel.TUIA_SDK.getName())) {
                            loadTuiAAd(currentSlot);
                        } else {
                            onAdLoadFailed(adSlot, 0, "ta init error");
                        }
                        break;
                    case 3:
                        if (AdapterManager.getInstance().isChannelEnabled(AdChannel.ADGAIN_SDK.getName())) {
                            loadAdGain(currentSlot);
                        } else {
                            onAdLoadFailed(adSlot, 0, "gt init error");
                        }
                        break;
                    case 4:
                        if (AdapterManager.getInstance().isChannelEnabled(AdChannel.FG_SDK.getName())) {
                            loadFangGe(currentSlot);
                        } else {
                            onAdLoadFailed(adSlot, 0, "fg init error");
                        }
                        break;
                    case 5:
                        if (AdapterManager.getInstance().isChannelEnabled(AdChannel.MEISHU_SDK.getName())) {
                            loadAdMeiShu(currentSlot);
                        } else {
                            onAdLoadFailed(adSlot, 0, "ms init error");
                        }
                        break;
                    case 6:
                        if (AdapterManager.getInstance().isChannelEnabled(AdChannel.FANWEI_SDK.getName())) {
                            loadAdFanWei(currentSlot);
                        } else {
                            onAdLoadFailed(adSlot, 0, "fw init error");
                        }
                        break;
                    case 7:
                        if (AdapterManager.getInstance().isChannelEnabled(AdChannel.TAKU_SDK.getName())) {
                            loadTaku(currentSlot);
                        } else {
                            onAdLoadFailed(adSlot, 0, "tk init error");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 记录单个广告的加载结果，全部完成后通过回调返回。
     */
    public final void onAdLoaded(LTAdSlot ltAdSlot, LTBaseAd ltBaseAd) {
        boolean shouldDeliver;
        synchronized (lock) {
            // The decrement and the add happen under one lock so the count and the list stay in
            // step. A null ad still counts as an answer but adds no result.
            pendingCount--;
            if (ltBaseAd != null) {
                DebugLog.sendDebugLogFormat("load success, ecpm=%s, info=%s", ltBaseAd.getEcpm(), ltAdSlot.toString());
                adResults.add(new AdResult(ltAdSlot, ltBaseAd));
            }
            shouldDeliver = (pendingCount <= 0);
        }
        // The listener is called after the lock is released, so its code never runs while holding
        // it.
        if (shouldDeliver) {
            deliverResult(null); // 所有广告加载完成后，调用回调
        }
    }

    public final void onAdLoadFailed(LTAdSlot ltAdSlot, int errorCode, String errMsg) {
        DebugLog.sendDebugLogFormat("load fail, errorCode=%s, errMsg=%s, info=%s", errorCode, errMsg, String.valueOf(ltAdSlot));
        boolean shouldDeliver;
        synchronized (lock) {
            // Counts a failed answer without adding a result. If it is the last answer, its error
            // text reaches the listener only when nothing loaded. Example: with 3 pending, two
            // successes followed by this failure give onSuccess with 2 results.
            pendingCount--;
            shouldDeliver = (pendingCount <= 0);
        }
        if (shouldDeliver) {
            deliverResult("all-代码位请求失败"); // 所有广告加载完成后，调用回调
        }
    }

    /**
     * 最终返回结果，只执行一次
     */
    public final void deliverResult(String errMsg) {
        // The compare-and-set lets only the first caller, either the last answer or the timeout,
        // run delivery; later calls return without effect. Callbacks arriving late still change
        // pendingCount and adResults.
        if (finished.compareAndSet(false, true)) {
            try {
                if (timeoutTimer != null) {
                    // Cancelling stops a timeout that has not fired yet. When called from
                    // TimeoutTask itself, it just ends the timer.
                    timeoutTimer.cancel();
                    timeoutTimer = null;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // 无论成功还是失败，都要创建列表的副本，避免并发问题
            ArrayList<AdResult> resultsCopy;
            synchronized (lock) {
                resultsCopy = new ArrayList<>(adResults);
            }

            // Success depends only on having at least one result. errMsg reaches the listener when
            // nothing loaded, either as the all-failed text or as the timeout text.
            if (resultsCopy.isEmpty()) {
                if (listener != null) {
                    listener.onError(errMsg);
                }
            } else {
                if (listener != null) {
                    listener.onSuccess(resultsCopy);
                }
            }
        }
    }

    /**
     * Each load implementation must eventually report its slot through onAdLoaded or
     * onAdLoadFailed, or pendingCount never reaches 0 and only the timeout delivers.
     */
    public abstract void loadLiteAd(LTAdSlot adSlot);

    public abstract void loadTaku(LTAdSlot adSlot);

    public abstract void loadAdMeiShu(LTAdSlot adSlot);

    public abstract void loadAdFanWei(LTAdSlot adSlot);

    public abstract void loadAdGain(LTAdSlot adSlot);

    public abstract void loadSigMob(LTAdSlot adSlot);

    public abstract void loadTuiAAd(LTAdSlot adSlot);

    public abstract void loadFangGe(LTAdSlot adSlot);

}
