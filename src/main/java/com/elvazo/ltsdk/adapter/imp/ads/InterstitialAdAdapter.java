/*
 * Routes an interstitial request for one slot to one of eight per-network load hooks that override
 * MultiAdLoader. Each hook builds a network-specific event loader and gives it a relay callback
 * holding this adapter and the slot. It then calls load(slot) and, in all hooks except loadLiteAd,
 * builds that network's request from the slot builder's media network ad id. That request starts
 * with a listener wrapping the event loader. Outcomes return through the relay's onLoaded or
 * onFail to this adapter's onAdLoaded or onAdLoadFailed.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltadsdk.SYAdSdk;
import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader;
import com.elvazo.ltsdk.adapter.imp.ads2.FangGeInterstitialAdapter;
import com.elvazo.ltsdk.adapter.imp.ads3.InteractionLoadListener;
import com.elvazo.ltsdk.adapter.imp.ads3.InterstitialAd2;
import com.elvazo.ltsdk.adapter.imp.gt.InterstitialListener;
import com.elvazo.ltsdk.adapter.imp.gt.InterstitialAdapter;
import com.elvazo.ltsdk.adapter.imp.ltmb.LtmbInterstitialAdapter;
import com.elvazo.ltsdk.adapter.imp.sig.SigInterstitialAd;
import com.elvazo.ltsdk.adapter.imp.sig.SigInterstitialListener;
import com.elvazo.ltsdk.adapter.imp.ta.JuTuiInterstitialAdapter;
import com.elvazo.ltsdk.adapter.imp.ta.JuTuiInterstitialCallback;
import com.elvazo.ltsdk.adapter.imp.ads4.TakuInterstitialAd;
import com.elvazo.ltsdk.adapter.imp.ads4.TakuInterstitialListener;
import com.elvazo.ltsdk.adapter.manager.AdLoadListener;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.interstitial.InterstitialAdEventLoader;
import com.elvazo.ltsdk.core.binder.imp.ActivityHolder;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.PtgAdLoadType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBInterstitialAd;
import com.elvazo.ltsdk.gt.api.AdRequest;
import com.elvazo.ltsdk.gt.api.InterstitialAd;
import com.elvazo.ltsdk.ta.core.JuTuiAdSlot;
import com.elvazo.ltsdk.ta.core.interstitial.JuTuiInterstitialAd;
import com.elvazo.ltsdk.utils.AppContextHolder;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;

import java.lang.ref.Reference;
import java.util.HashMap;

public final class InterstitialAdAdapter extends MultiAdLoader {

    /**
     * Forwards all three arguments unchanged to MultiAdLoader; the hooks below read an inherited
     * context field instead of taking a context argument.
     */
    public InterstitialAdAdapter(Context context, LTAdSlot slot, AdLoadListener adLoadListener) {
        super(context, slot, adLoadListener);
    }

    @Override
    public void loadAdFanWei(final LTAdSlot slot) {
        // The relay is set before load(slot), and before the event loader is wrapped in
        // InteractionLoadListener; context and slot are assigned after load(slot) but before the
        // request reads them.
        InterstitialAd2 eventLoader = new InterstitialAd2();
        eventLoader.callback = new InterstitialRelaySeven(this, slot); //fw
        eventLoader.load(slot);
        eventLoader.context = context;
        eventLoader.slot = slot;
        // eventLoader.slot is the same object as the slot parameter; the builder's width and
        // height go in as dp, and a null slot or builder throws NullPointerException here, as
        // nothing checks them first.
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(eventLoader.slot.getBuilder().getMediaNetworkAdId())
                .setExpressViewAcceptedDpSize(eventLoader.slot.getBuilder().getWidth(), eventLoader.slot.getBuilder().getHeight())
                .setAdLoadType(PtgAdLoadType.UNKNOWN).build();
        PtgAdSdk.get().loadInteractionExpressAd(eventLoader.context, adSlot, new InteractionLoadListener(eventLoader));
    }

    @Override
    public void loadAdGain(final LTAdSlot slot) {
        InterstitialAdapter eventLoader = new InterstitialAdapter();
        eventLoader.callback = new InterstitialRelayFive(this, slot);
        eventLoader.load(slot);
        eventLoader.adSlot = slot;
        // These checks run after load(slot). Each one stops the load with notifyFail, code 0 and a
        // message naming the missing part, so a null slot, builder or media id never throws.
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
        // The ext options are an empty HashMap. The assignment stores the InterstitialAd in
        // eventLoader.interstitialAd before loadAd() runs on it.
        AdRequest request = new AdRequest.Builder().setCodeId(eventLoader.adSlot.getBuilder().getMediaNetworkAdId())
                .setExtOption(new HashMap<>()).build();
        (eventLoader.interstitialAd = new InterstitialAd(request, new InterstitialListener(eventLoader))).loadAd();
    }

    @Override
    public void loadAdMeiShu(final LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.artcore.InterstitialAdAdapter eventLoader = new com.elvazo.ltsdk.adapter.imp.artcore.InterstitialAdAdapter();
        eventLoader.callback = new InterstitialRelaySix(this, slot); //meishu
        eventLoader.load(slot);
        eventLoader.context = context;
        eventLoader.adSlot = slot;
        // The size is the whole screen in pixels, read from the application context; for example,
        // a 1080 by 2340 display gives width 1080 and height 2340. The ad also asks for one fetch,
        // muted video and a visible skip button.
        LtAdSlot adSlot = new LtAdSlot.Builder().setPid(eventLoader.adSlot.getBuilder().getMediaNetworkAdId()).setFetchCount(1)
                .setWidth(AppContextHolder.appContext.getResources().getDisplayMetrics().widthPixels)
                .setHeight(AppContextHolder.appContext.getResources().getDisplayMetrics().heightPixels).setVideoMute(true)
                .setIsHideSkipBtn(false).build();
        // fall back to the tracked activity when the loader context is not an activity
        Context loaderContext = eventLoader.context;
        boolean isActivity = loaderContext instanceof Activity;
        Activity activity = null;
        Activity contextActivity;
        if (isActivity) {
            contextActivity = (Activity) loaderContext;
        } else {
            contextActivity = null;
        }
        // A loader context that is not an Activity leaves contextActivity null, so the tracked
        // reference is tried next; a null or cleared reference leaves activity null.
        if (contextActivity == null) {
            Reference activityRef = ActivityHolder.activityRef;
            if (activityRef != null) {
                activity = (Activity) activityRef.get();
            }
        } else {
            activity = contextActivity;
        }
        // With no activity from either source, the load ends here with notifyFail, code 0 and a
        // fixed message, and no request is sent.
        if (activity == null) {
            eventLoader.notifyFail(0, "load \u52a0\u8f7d\u5f00\u5c4f\u9700\u4f20\u5165activity\u5bf9\u8c61");
            return;
        }
        // The resolved activity, not the stored context, goes to InterstitialAdEventLoader.
        new InterstitialAdEventLoader(activity, adSlot, new com.elvazo.ltsdk.adapter.imp.artcore.InterstitialLoadListener(eventLoader)).loadAd();
    }

    @Override
    public void loadFangGe(final LTAdSlot slot) {
        FangGeInterstitialAdapter eventLoader = new FangGeInterstitialAdapter();
        eventLoader.callback = new InterstitialRelayThree(this, slot); //fangge
        eventLoader.load(slot);
        // Only the slot id goes into SYAdLoadParams, with no context or size. A null slot or
        // builder throws here because no check guards it.
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).build();
        SYAdSdk.getAdManger().loadInterstitialAd(params, new com.elvazo.ltsdk.adapter.imp.ads2.InterstitialLoadListener(eventLoader));
    }

    @Override
    public void loadLiteAd(final LTAdSlot slot) {
        LtmbInterstitialAdapter eventLoader = new LtmbInterstitialAdapter();
        eventLoader.callback = new InterstitialRelayOne(this, slot);
        eventLoader.load(slot);
        // No network request is built in this method; the event loader's loadWithSlot starts the
        // load after load(slot) has run with the relay in place.
        eventLoader.loadWithSlot(slot);
    }

    @Override
    public void loadTuiAAd(final LTAdSlot slot) {
        JuTuiInterstitialAdapter eventLoader = new JuTuiInterstitialAdapter();
        eventLoader.callback = new InterstitialRelayTwo(this, slot);
        eventLoader.load(slot);
        Context ctx = context;
        // The slot id is the media id, and ad type 2 and fetch time 5000 are passed as given. The
        // JuTuiInterstitialAd is stored in eventLoader.interstitialAd before loadAd() runs.
        JuTuiAdSlot juTuiSlot = new JuTuiAdSlot.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).setAdType(2)
                .setFetchTime(5000).build();
        (eventLoader.interstitialAd = new JuTuiInterstitialAd(ctx, juTuiSlot, new JuTuiInterstitialCallback(eventLoader))).loadAd();
    }

    @Override
    public void loadSigMob(final LTAdSlot slot) {
        SigInterstitialAd eventLoader = new SigInterstitialAd();
        eventLoader.callback = new InterstitialRelayFour(this, slot);
        eventLoader.load(slot);
        // The request carries the media id, an empty string and the builder's ext value. The
        // listener is attached before loadAd(), so load results go to SigInterstitialListener.
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(slot.getBuilder().getMediaNetworkAdId(),
                "", slot.getBuilder().getExt());
        (eventLoader.interstitialAd = new WindNewInterstitialAd(request))
                .setWindNewInterstitialAdListener(new SigInterstitialListener(eventLoader));
        eventLoader.interstitialAd.loadAd();
    }

    @Override
    public void loadTaku(final LTAdSlot slot) {
        TakuInterstitialAd eventLoader = new TakuInterstitialAd();
        eventLoader.callback = new InterstitialRelayEight(this, slot);
        eventLoader.load(slot);
        Context ctx = context;
        (eventLoader.interstitialView = new LMBInterstitialAd(ctx, slot.getBuilder().getMediaNetworkAdId()))
                .setListener(new TakuInterstitialListener(eventLoader));
        // The LMBInterstitialAd is built from the loader context and media id and kept in
        // eventLoader.interstitialView. It receives its listener before load() is called.
        eventLoader.interstitialView.load();
    }
}
