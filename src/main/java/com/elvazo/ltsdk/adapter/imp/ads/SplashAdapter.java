/*
 * Loads a splash ad for one slot, with one override per ad network of MultiAdLoader's load
 * methods. Each override creates that network's splash wrapper, sets its loadListener to a
 * callback built from this loader and the slot, and calls load(slot). It then stores the slot, and
 * the context where needed, on the wrapper and starts the network's request with a listener that
 * is handed the wrapper. Unlike the banner loader, every override here builds a wrapper and sends
 * a request unless a null check stops it first. Screen size comes from the application context's
 * display metrics, except in loadTuiAAd, which uses fixed values.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import android.content.Context;

import com.elvazo.ltadsdk.SYAdSdk;
import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.splash.SplashAdEventLoader;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.PtgAdLoadType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBSplashAd;
import com.elvazo.ltsdk.gt.api.AdRequest;
import com.elvazo.ltsdk.gt.api.SplashAd;
import com.elvazo.ltsdk.ta.core.JuTuiAdSlot;
import com.elvazo.ltsdk.ta.core.splash.JuTuiSplashAd;
import com.elvazo.ltsdk.adapter.manager.AdLoadListener;
import com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashAdRequest;

import java.util.HashMap;

public final class SplashAdapter extends MultiAdLoader {
    public SplashAdapter(Context context, LTAdSlot slot, AdLoadListener adapterListeners) {
        super(context, slot, adapterListeners);
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadAdFanWei(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ads3.SplashAdapter splashAdapter = new com.elvazo.ltsdk.adapter.imp.ads3.SplashAdapter();
        // loadListener must be set before load(slot) so the wrapper already has this loader's
        // callback when load runs.
        splashAdapter.loadListener = new SeventhSplashCallback(this, slot);
        splashAdapter.load(slot);
        Context adContext = context;
        splashAdapter.adSlot = slot;
        // The request below reads the slot and context back from the wrapper, so both fields are
        // set before it is built.
        splashAdapter.context = adContext;
        // The accepted express view size is the slot builder's width and height, with load type
        // UNKNOWN. For example, a builder set to 360 by 640 asks for a 360 by 640 dp view.
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(splashAdapter.adSlot.getBuilder().getMediaNetworkAdId())
                .setExpressViewAcceptedDpSize(splashAdapter.adSlot.getBuilder().getWidth(), splashAdapter.adSlot.getBuilder().getHeight())
                .setAdLoadType(PtgAdLoadType.UNKNOWN).build();
        // SplashLoadListener is handed the wrapper, which relays the SDK result through its
        // loadListener.
        PtgAdSdk.get().loadSplashAd(splashAdapter.context, adSlot, new com.elvazo.ltsdk.adapter.imp.ads3.SplashLoadListener(splashAdapter));
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadAdGain(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.gt.GtSplashAd gtSplashAd = new com.elvazo.ltsdk.adapter.imp.gt.GtSplashAd();
        gtSplashAd.loadListener = new FifthSplashCallback(this, slot);
        gtSplashAd.load(slot);
        gtSplashAd.slot = slot;
        // The slot is stored before these checks, which stop at the first missing piece and fail
        // with code 0 and a message naming it. For example, a null slot fails with "slot obj =
        // null" and no SplashAd is created.
        if (slot == null) {
            gtSplashAd.notifyFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            gtSplashAd.notifyFail(0, "slot.build obj = null");
            return;
        }
        if (gtSplashAd.slot.getBuilder().getMediaNetworkAdId() == null) {
            gtSplashAd.notifyFail(0, "slot.build.mediaId = null");
            return;
        }
        // The requested size is the full screen in pixels, so a 1080 by 2400 display asks for 1080
        // by 2400. The ext options are an empty map. The same 5000 value is also passed to the
        // loadAdMeiShu and loadTuiAAd requests.
        AdRequest request = new AdRequest.Builder().setCodeId(gtSplashAd.slot.getBuilder().getMediaNetworkAdId())
                .setWidth(com.elvazo.ltsdk.utils.AppContextHolder.appContext.getResources().getDisplayMetrics().widthPixels)
                .setHeight(com.elvazo.ltsdk.utils.AppContextHolder.appContext.getResources().getDisplayMetrics().heightPixels)
                .setExtOption(new HashMap<>()).build();
        (gtSplashAd.splashAd = new SplashAd(request, new com.elvazo.ltsdk.adapter.imp.gt.GtSplashListener(gtSplashAd), 5000L)).loadAd();
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadAdMeiShu(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.artcore.SplashAdapter splashAdapter = new com.elvazo.ltsdk.adapter.imp.artcore.SplashAdapter();
        splashAdapter.loadListener = new SixthSplashCallback(this, slot);
        splashAdapter.load(slot);
        // context and adSlot are assigned before the null checks, so the wrapper holds both even
        // when it then fails.
        splashAdapter.context = context;
        splashAdapter.adSlot = slot;
        // Each failed check reports code 0 with a message naming the missing piece and returns
        // before any SDK object is built.
        if (slot == null) {
            splashAdapter.notifyFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            splashAdapter.notifyFail(0, "slot.build obj = null");
            return;
        }
        if (splashAdapter.adSlot.getBuilder().getMediaNetworkAdId() == null) {
            splashAdapter.notifyFail(0, "slot.build.mediaId = null");
            return;
        }
        // One ad is fetched at the full screen pixel size, and the skip button is left visible
        // because setIsHideSkipBtn is false.
        LtAdSlot ltAdSlot = new LtAdSlot.Builder().setPid(splashAdapter.adSlot.getBuilder().getMediaNetworkAdId()).setFetchCount(1)
                .setWidth(com.elvazo.ltsdk.utils.AppContextHolder.appContext.getResources().getDisplayMetrics().widthPixels)
                .setHeight(com.elvazo.ltsdk.utils.AppContextHolder.appContext.getResources().getDisplayMetrics().heightPixels)
                .setIsHideSkipBtn(false).build();
        // The loader is not stored on the wrapper, unlike the banner path's eventLoader.
        // SplashLoadForwarder is handed the wrapper to carry the result back.
        new SplashAdEventLoader(splashAdapter.context, ltAdSlot, new com.elvazo.ltsdk.adapter.imp.artcore.SplashLoadForwarder(splashAdapter), 5000).loadAd();
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadFangGe(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ads2.SplashAdapter splashAdapter = new com.elvazo.ltsdk.adapter.imp.ads2.SplashAdapter();
        splashAdapter.loadListener = new ThirdSplashCallback(this, slot);
        splashAdapter.load(slot);
        splashAdapter.slot = slot;
        // Only the slot id from the builder goes into the load params. SplashAdLoadListener2 is
        // handed the wrapper, whose slot field was set just above.
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).build();
        SYAdSdk.getAdManger().loadSplashAd(params, new com.elvazo.ltsdk.adapter.imp.ads2.SplashAdLoadListener2(splashAdapter));
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadLiteAd(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ltmb.v2.LtmbSplashAdapter splashAdapter = new com.elvazo.ltsdk.adapter.imp.ltmb.v2.LtmbSplashAdapter();
        splashAdapter.loadListener = new FirstSplashCallback(this, slot);
        splashAdapter.load(slot);
        // loadWithSlot issues this network's request from the wrapper; this method makes no SDK
        // call itself.
        splashAdapter.loadWithSlot(slot);
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadSigMob(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.sig.SigSplashAdapter splashAdapter = new com.elvazo.ltsdk.adapter.imp.sig.SigSplashAdapter();
        splashAdapter.loadListener = new FourthSplashCallback(this, slot);
        splashAdapter.load(slot);
        splashAdapter.adSlot = slot;
        // The request takes the slot's media network ad id and the builder's ext as its first and
        // third arguments.
        WindSplashAdRequest request = new WindSplashAdRequest(slot.getBuilder().getMediaNetworkAdId(), "",
                slot.getBuilder().getExt());
        (splashAdapter.splashAd = new WindSplashAD(request, new com.elvazo.ltsdk.adapter.imp.sig.SigSplashListener(splashAdapter))).loadAd();
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadTaku(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ads4.SplashAdapter splashAdapter = new com.elvazo.ltsdk.adapter.imp.ads4.SplashAdapter();
        splashAdapter.loadListener = new EighthSplashCallback(this, slot);
        splashAdapter.load(slot);
        // The inherited context builds the LMBSplashAd, which is stored on the wrapper with
        // SplashAdListener2 attached before load is called.
        Context adContext = context;
        splashAdapter.slot = slot;
        (splashAdapter.splashAd = new LMBSplashAd(adContext, slot.getBuilder().getMediaNetworkAdId()))
                .setListener(new com.elvazo.ltsdk.adapter.imp.ads4.SplashAdListener2(splashAdapter));
        splashAdapter.splashAd.load();
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadTuiAAd(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ta.JuTuiSplashAdapter splashAdapter = new com.elvazo.ltsdk.adapter.imp.ta.JuTuiSplashAdapter();
        splashAdapter.loadListener = new SecondSplashCallback(this, slot);
        splashAdapter.load(slot);
        Context adContext = context;
        splashAdapter.slot = slot;
        // Unlike the other overrides, the size is fixed at 1080 by 1920 instead of the screen
        // metrics, with ad type 5 and fetch time 5000. JuTuiSplashCallback receives the slot as
        // well as the wrapper, and the JuTuiSplashAd is stored on the wrapper before loadAd starts
        // it.
        JuTuiAdSlot juTuiAdSlot = new JuTuiAdSlot.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).setAdType(5)
                .setWidth(1080).setHeight(1920).setFetchTime(5000).build();
        (splashAdapter.splashAd = new JuTuiSplashAd(adContext, juTuiAdSlot, new com.elvazo.ltsdk.adapter.imp.ta.JuTuiSplashCallback(splashAdapter, slot))).loadAd();
    }
}
