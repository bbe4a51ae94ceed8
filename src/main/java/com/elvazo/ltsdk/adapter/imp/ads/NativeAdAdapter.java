package com.elvazo.ltsdk.adapter.imp.ads;

import android.content.Context;

import com.elvazo.ltadsdk.SYAdSdk;
import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader;
import com.elvazo.ltsdk.adapter.imp.ads2.FangGeNativeListener;
import com.elvazo.ltsdk.adapter.imp.ads2.NativeLoader4;
import com.elvazo.ltsdk.adapter.imp.ads3.FanWeiNativeListener;
import com.elvazo.ltsdk.adapter.imp.ads3.NativeLoader2;
import com.elvazo.ltsdk.adapter.imp.gt.GainNativeListener;
import com.elvazo.ltsdk.adapter.imp.gt.NativeAdAapter;
import com.elvazo.ltsdk.adapter.imp.ltmb.NativeLoader1;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuNativeListener;
import com.elvazo.ltsdk.adapter.imp.meishu.NativeAdAdapter2;
import com.elvazo.ltsdk.adapter.imp.sig.NativeAdAdapter3;
import com.elvazo.ltsdk.adapter.imp.sig.SigNativeListener;
import com.elvazo.ltsdk.adapter.imp.ads4.NativeAdAdapter4;
import com.elvazo.ltsdk.adapter.imp.ads4.TakuNativeListener;
import com.elvazo.ltsdk.adapter.manager.AdLoadListener;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.recycler.RecyclerMixAdEventLoader;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.PtgAdLoadType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNative;
import com.elvazo.ltsdk.gt.api.AdRequest;
import com.elvazo.ltsdk.gt.api.NativeUnifiedAd;
import com.elvazo.ltsdk.utils.ContextHolder;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.HashMap;

/**
 *  原生广告
 * */
public final class NativeAdAdapter extends MultiAdLoader {

    /**
     * Each load method builds one network-specific loader and hands it a relay holding this
     * adapter and the slot, so results come back tied to the slot.
     */
    public NativeAdAdapter(Context context, LTAdSlot slot, AdLoadListener adLoadListener) {
        super(context, slot, adLoadListener);
    }


    /**
     * Requests an express, non-self-rendered native ad sized from the slot builder's width and
     * height.
     */
    @Override
    public void loadAdFanWei(final LTAdSlot slot) {
        NativeLoader2 eventLoader = new NativeLoader2();
        eventLoader.listener = new NativeCallbackRelay(this, slot);
        eventLoader.prepare(slot);
        eventLoader.context = context;
        eventLoader.slot = slot;
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(eventLoader.slot.getBuilder().getMediaNetworkAdId())
                .setExpressViewAcceptedDpSize(eventLoader.slot.getBuilder().getWidth(), eventLoader.slot.getBuilder().getHeight())
                .setAdLoadType(PtgAdLoadType.UNKNOWN).setSelfRender(false).build();
        PtgAdSdk.get().loadNativeExpressAd(eventLoader.context, adSlot, new FanWeiNativeListener(eventLoader));
    }

    @Override
    public void loadAdGain(final LTAdSlot slot) {
        NativeAdAapter eventLoader = new NativeAdAapter();
        eventLoader.listener = new NativeCallbackGt(this, slot);
        eventLoader.prepare(slot);
        eventLoader.slot = slot;
        // These checks run after prepare(slot), so a missing slot, builder or media id is reported
        // through notifyLoadFailed with code 0 instead of throwing.
        if (slot == null) {
            eventLoader.notifyLoadFailed(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            eventLoader.notifyLoadFailed(0, "slot.build obj = null");
            return;
        }
        if (eventLoader.slot.getBuilder().getMediaNetworkAdId() == null) {
            eventLoader.notifyLoadFailed(0, "slot.build.mediaId = null");
            return;
        }
        AdRequest request = new AdRequest.Builder().setCodeId(eventLoader.slot.getBuilder().getMediaNetworkAdId())
                .setExtOption(new HashMap<>()).build();
        (eventLoader.nativeAd = new NativeUnifiedAd(request, new GainNativeListener(eventLoader))).loadAd();
    }

    @Override
    public void loadAdMeiShu(final LTAdSlot slot) {
        NativeAdAdapter2 eventLoader = new NativeAdAdapter2();
        eventLoader.listener = new NativeCallbackArt(this, slot);
        eventLoader.prepare(slot);
        eventLoader.context = context;
        eventLoader.slot = slot;
        // Asks for exactly one ad sized to the application context's full screen in pixels, with
        // video muted and auto-playing.
        LtAdSlot adSlot = new LtAdSlot.Builder().setPid(eventLoader.slot.getBuilder().getMediaNetworkAdId()).setFetchCount(1)
                .setWidth(ContextHolder.appContext.getResources().getDisplayMetrics().widthPixels)
                .setHeight(ContextHolder.appContext.getResources().getDisplayMetrics().heightPixels).setVideoMute(true)
                .setIsVideoAutoPlay(true).setIsHideSkipBtn(false).build();
        new RecyclerMixAdEventLoader(eventLoader.context, adSlot, new MeiShuNativeListener(eventLoader)).loadAd();
    }

    @Override
    public void loadFangGe(final LTAdSlot slot) {
        NativeLoader4 eventLoader = new NativeLoader4();
        eventLoader.listener = new NativeCallbackFg(this, slot);
        eventLoader.prepare(slot);
        eventLoader.context = context;
        // The SDK is called only when slot, builder and media id are all non-null; otherwise
        // failure code 0 is reported and nothing is requested.
        if (slot != null && slot.getBuilder() != null && slot.getBuilder().getMediaNetworkAdId() != null) {
            SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId())
                    .build();
            SYAdSdk.getAdManger().loadFeedExpressAd(params, new FangGeNativeListener(eventLoader));
            return;
        }
        eventLoader.notifyLoadFailed(0, "slot or mediaId is null");
    }

    @Override
    public void loadLiteAd(final LTAdSlot slot) {
        NativeLoader1 eventLoader = new NativeLoader1();
        eventLoader.listener = new NativeCallbackLtmb(this, slot);
        eventLoader.prepare(slot);
        eventLoader.loadAd(slot);
    }

    /**
     * Nothing is loaded and no callback fires, so this source never reports success or failure for
     * a native slot.
     */
    @Override
    public void loadTuiAAd(final LTAdSlot slot) { // 聚推没有原生广告

    }

    @Override
    public void loadSigMob(final LTAdSlot slot) {
        NativeAdAdapter3 eventLoader = new NativeAdAdapter3();
        eventLoader.listener = new NativeCallbackSig(this, slot);
        eventLoader.prepare(slot);
        eventLoader.slot = slot;
        // Slot and its builder must be non-null here; a null throws NullPointerException instead
        // of reaching the failure callback.
        String mediaNetworkAdId = slot.getBuilder().getMediaNetworkAdId();
        // The user id is passed as an empty string and the options as null.
        WindNativeAdRequest request = new WindNativeAdRequest(mediaNetworkAdId, "", null);
        (eventLoader.nativeAd = new WindNativeUnifiedAd(request)).setNativeAdLoadListener(new SigNativeListener(eventLoader));
        eventLoader.nativeAd.loadAd(1);
    }

    @Override
    public void loadTaku(final LTAdSlot slot) {
        NativeAdAdapter4 eventLoader = new NativeAdAdapter4();
        eventLoader.listener = new NativeCallbackTaku(this, slot);
        eventLoader.prepare(slot);
        Context ctx = context;
        eventLoader.slot = slot;
        (eventLoader.nativeAd = new LMBNative(ctx, slot.getBuilder().getMediaNetworkAdId()))
                .setListener(new TakuNativeListener(eventLoader));
        eventLoader.nativeAd.load();
    }
}
