/*
 * Routes a native ad request for one slot to one of eight per-network load hooks that override
 * MultiAdLoader. Seven hooks build a network-specific event loader and give it a callback made
 * from this adapter and the slot. They then call load(slot) and start the load with that loader,
 * either directly or through that network's request and a listener wrapping the loader. loadTuiAAd
 * builds nothing and reports a failure at once. Of the hooks that read the slot builder here, only
 * loadAdGain and loadFangGe check slot, builder and media id for null first.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import android.content.Context;

import com.elvazo.ltadsdk.SYAdSdk;
import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader;
import com.elvazo.ltsdk.adapter.imp.ads2.FeedLoadListener;
import com.elvazo.ltsdk.adapter.imp.ads2.FeedExpressDrawAdapter;
import com.elvazo.ltsdk.adapter.imp.gt.NativeLoadListener;
import com.elvazo.ltsdk.adapter.imp.gt.NativeDrawAdapter;
import com.elvazo.ltsdk.adapter.imp.artcore.RecyclerLoadListener;
import com.elvazo.ltsdk.adapter.imp.sig.SigDrawAd;
import com.elvazo.ltsdk.adapter.imp.sig.SigNativeLoadListener;
import com.elvazo.ltsdk.adapter.imp.ads4.TakuNativeLoadListener;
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
import com.elvazo.ltsdk.utils.AppContextHolder;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.HashMap;

/**
 *  原生广告
 * */
public final class NativeAdAdapter extends MultiAdLoader {

    /**
     * Forwards all three arguments unchanged to MultiAdLoader, just as the interstitial adapter's
     * constructor does.
     */
    public NativeAdAdapter(Context context, LTAdSlot slot, AdLoadListener adLoadListener) {
        super(context, slot, adLoadListener);
    }


    @Override
    public void loadAdFanWei(final LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ads3.DrawAdAdapter eventLoader = new com.elvazo.ltsdk.adapter.imp.ads3.DrawAdAdapter();
        eventLoader.callback = new DrawRequestListener(this, slot);
        eventLoader.load(slot);
        eventLoader.context = context;
        eventLoader.adSlot = slot;
        // This has the same shape as the interstitial FanWei request, with the media id and the
        // builder's width and height as dp, plus setSelfRender(false). It goes out through
        // loadNativeExpressAd, and a null slot or builder throws here.
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(eventLoader.adSlot.getBuilder().getMediaNetworkAdId())
                .setExpressViewAcceptedDpSize(eventLoader.adSlot.getBuilder().getWidth(), eventLoader.adSlot.getBuilder().getHeight())
                .setAdLoadType(PtgAdLoadType.UNKNOWN).setSelfRender(false).build();
        PtgAdSdk.get().loadNativeExpressAd(eventLoader.context, adSlot, new com.elvazo.ltsdk.adapter.imp.ads3.DrawLoadListener(eventLoader));
    }

    @Override
    public void loadAdGain(final LTAdSlot slot) {
        NativeDrawAdapter eventLoader = new NativeDrawAdapter();
        eventLoader.callback = new DrawClickListener(this, slot);
        eventLoader.load(slot);
        eventLoader.adSlot = slot;
        // These checks run after load(slot). A null slot, builder or media id stops the load with
        // notifyFail, code 0 and a message naming what is missing, and no NativeUnifiedAd is
        // created.
        if (slot == null) {
            eventLoader.notifyFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            eventLoader.notifyFail(0, "slot.build obj = null");
            return;
        }
        if (eventLoader.adSlot.getBuilder().getMediaNetworkAdId() == null) {
            eventLoader.notifyFail(0, "slot.build.mediaId = null");
            return;
        }
        // The NativeUnifiedAd, built with an empty ext map, is stored in eventLoader.unifiedAd
        // before loadAd() runs on it.
        AdRequest request = new AdRequest.Builder().setCodeId(eventLoader.adSlot.getBuilder().getMediaNetworkAdId())
                .setExtOption(new HashMap<>()).build();
        (eventLoader.unifiedAd = new NativeUnifiedAd(request, new NativeLoadListener(eventLoader))).loadAd();
    }

    @Override
    public void loadAdMeiShu(final LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.artcore.DrawAdAdapter eventLoader = new com.elvazo.ltsdk.adapter.imp.artcore.DrawAdAdapter();
        eventLoader.callback = new DrawRenderListener(this, slot);
        eventLoader.load(slot);
        eventLoader.context = context;
        eventLoader.adSlot = slot;
        // The size is the whole screen in pixels from the application context, with one ad, muted
        // video that autoplays and a visible skip button.
        LtAdSlot adSlot = new LtAdSlot.Builder().setPid(eventLoader.adSlot.getBuilder().getMediaNetworkAdId()).setFetchCount(1)
                .setWidth(AppContextHolder.appContext.getResources().getDisplayMetrics().widthPixels)
                .setHeight(AppContextHolder.appContext.getResources().getDisplayMetrics().heightPixels).setVideoMute(true)
                .setIsVideoAutoPlay(true).setIsHideSkipBtn(false).build();
        // Unlike the interstitial MeiShu path, the stored context goes to RecyclerMixAdEventLoader
        // as it is, with no Activity check or fallback.
        new RecyclerMixAdEventLoader(eventLoader.context, adSlot, new RecyclerLoadListener(eventLoader)).loadAd();
    }

    @Override
    public void loadFangGe(final LTAdSlot slot) {
        FeedExpressDrawAdapter eventLoader = new FeedExpressDrawAdapter();
        eventLoader.callback = new DrawShowListener(this, slot);
        eventLoader.load(slot);
        eventLoader.context = context;
        // All three of slot, builder and media id must be non-null. Otherwise the one message
        // "slot or mediaId is null" with code 0 goes to notifyFail, after load(slot) has already
        // run.
        if (slot != null && slot.getBuilder() != null && slot.getBuilder().getMediaNetworkAdId() != null) {
            SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId())
                    .build();
            SYAdSdk.getAdManger().loadFeedExpressAd(params, new FeedLoadListener(eventLoader));
            return;
        }
        eventLoader.notifyFail(0, "slot or mediaId is null");
    }

    @Override
    public void loadLiteAd(final LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ltmb.DrawAdAdapter eventLoader = new com.elvazo.ltsdk.adapter.imp.ltmb.DrawAdAdapter();
        eventLoader.callback = new DrawLoadListener(this, slot);
        eventLoader.load(slot);
        // The event loader's own loadAd(slot) starts the request; this method builds no network
        // request itself.
        eventLoader.loadAd(slot);
    }

    /**
     * JuTui has no native ads: fails at once, as the banner loader does.
     */
    @Override
    public void loadTuiAAd(final LTAdSlot slot) { // 聚推没有原生广告
        // This is called directly on this adapter with code 0, so the failure is reported before
        // the method returns. No event loader or callback is ever made.
        onAdLoadFailed(slot, 0, "[code= , ta]无填充");
    }

    @Override
    public void loadSigMob(final LTAdSlot slot) {
        SigDrawAd eventLoader = new SigDrawAd();
        eventLoader.callback = new DrawErrorListener(this, slot);
        eventLoader.load(slot);
        eventLoader.slot = slot;
        String mediaNetworkAdId = slot.getBuilder().getMediaNetworkAdId();
        // Unlike the interstitial Sigmob path, this request passes null where the builder's ext
        // value would go. A null slot or builder throws on the line above.
        WindNativeAdRequest request = new WindNativeAdRequest(mediaNetworkAdId, "", null);
        (eventLoader.unifiedAd = new WindNativeUnifiedAd(request)).setNativeAdLoadListener(new SigNativeLoadListener(eventLoader));
        // loadAd(1) runs only after SigNativeLoadListener is attached, and the WindNativeUnifiedAd
        // stays in eventLoader.unifiedAd.
        eventLoader.unifiedAd.loadAd(1);
    }

    @Override
    public void loadTaku(final LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ads4.DrawAdAdapter eventLoader = new com.elvazo.ltsdk.adapter.imp.ads4.DrawAdAdapter();
        eventLoader.callback = new DrawResultListener(this, slot);
        eventLoader.load(slot);
        Context ctx = context;
        eventLoader.slot = slot;
        (eventLoader.nativeLoader = new LMBNative(ctx, slot.getBuilder().getMediaNetworkAdId()))
                .setListener(new TakuNativeLoadListener(eventLoader));
        // The LMBNative, built from the loader context and media id, is kept in
        // eventLoader.nativeLoader and gets its listener before load() runs.
        eventLoader.nativeLoader.load();
    }
}
