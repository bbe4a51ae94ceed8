/*
 * Loads a banner ad for one slot, with one override per ad network of MultiAdLoader's load
 * methods. Most overrides follow the same steps: create that network's banner wrapper, set its
 * callback to one of this package's listeners built from this loader and the slot, call
 * load2(slot), then send the network's request with a listener that is handed the wrapper. Each of
 * those callback listeners sends success to onAdLoaded and failure to onAdLoadFailed under the
 * same slot, so every path reports back to this loader. loadSigMob and loadTuiAAd send no request
 * and fail at once with code 0. Overrides that need a Context read the inherited context field.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltadsdk.SYAdSdk;
import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.banner.BannerAdEventLoader;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.PtgAdLoadType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBBannerView;
import com.elvazo.ltsdk.gt.api.AdRequest;
import com.elvazo.ltsdk.gt.api.BannerAd;
import com.elvazo.ltsdk.adapter.manager.AdLoadListener;
import com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader;

import java.lang.ref.Reference;
import java.util.HashMap;

public final class BannerAdapter extends MultiAdLoader {
    public BannerAdapter(Context context, LTAdSlot slot, AdLoadListener adapterListeners) {
        super(context, slot, adapterListeners);
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadAdFanWei(LTAdSlot slot) {
        // The callback is set before load2 and before the context and slot fields, which the
        // request below reads back from the wrapper.
        com.elvazo.ltsdk.adapter.imp.ads3.ExpressBannerAd expressBannerAdapter = new com.elvazo.ltsdk.adapter.imp.ads3.ExpressBannerAd();
        expressBannerAdapter.callback = new BannerRequestListener(this, slot);
        expressBannerAdapter.load2(slot);
        expressBannerAdapter.context = context;
        expressBannerAdapter.slot = slot;
        // The accepted express view size is the slot builder's width and height, with load type
        // UNKNOWN. For example, a builder set to 320 by 50 asks for a 320 by 50 dp view.
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(expressBannerAdapter.slot.getBuilder().getMediaNetworkAdId())
                .setExpressViewAcceptedDpSize(expressBannerAdapter.slot.getBuilder().getWidth(), expressBannerAdapter.slot.getBuilder().getHeight())
                .setAdLoadType(PtgAdLoadType.UNKNOWN).build();
        // ExpressLoadListener is handed the wrapper, so the SDK result reaches the wrapper and,
        // through its callback, this loader.
        PtgAdSdk.get().loadBannerExpressAd(expressBannerAdapter.context, adSlot, new com.elvazo.ltsdk.adapter.imp.ads3.ExpressLoadListener(expressBannerAdapter));
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadAdGain(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.gt.BannerAdapter bannerAdapter = new com.elvazo.ltsdk.adapter.imp.gt.BannerAdapter();
        bannerAdapter.callback = new BannerClickListener(this, slot);
        bannerAdapter.load2(slot);
        // These checks run after load2 and stop at the first missing piece, failing with code 0
        // and a message that names it. For example, a builder with no media network ad id fails
        // with "slot.build.mediaId = null", and no BannerAd is created.
        if (slot == null) {
            bannerAdapter.notifyFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            bannerAdapter.notifyFail(0, "slot.build obj = null");
            return;
        }
        if (slot.getBuilder().getMediaNetworkAdId() == null) {
            bannerAdapter.notifyFail(0, "slot.build.mediaId = null");
            return;
        }
        // The code id is the slot's media network ad id, and ext options are an empty map. The
        // BannerAd is stored on the wrapper in the same expression that calls loadAd.
        AdRequest request = new AdRequest.Builder().setCodeId(slot.getBuilder().getMediaNetworkAdId())
                .setExtOption(new HashMap<>()).build();
        (bannerAdapter.bannerAd = new BannerAd(request, new com.elvazo.ltsdk.adapter.imp.gt.BannerListener(bannerAdapter))).loadAd();
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadAdMeiShu(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.artcore.BannerAdAdapter bannerAdapter = new com.elvazo.ltsdk.adapter.imp.artcore.BannerAdAdapter();
        bannerAdapter.callback = new BannerRenderListener(this, slot);
        bannerAdapter.load2(slot);
        // context and adSlot are assigned before the null checks, so the wrapper holds the slot
        // even when it then fails.
        bannerAdapter.context = context;
        bannerAdapter.adSlot = slot;
        if (slot == null) {
            bannerAdapter.notifyFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            bannerAdapter.notifyFail(0, "slot.build obj = null");
            return;
        }
        if (bannerAdapter.adSlot.getBuilder().getMediaNetworkAdId() == null) {
            bannerAdapter.notifyFail(0, "slot.build.mediaId = null");
            return;
        }
        // The banner needs an Activity: the adapter's context if it is one, else the tracked current Activity.
        Context adContext = bannerAdapter.context;
        Activity activity = adContext instanceof Activity ? (Activity) adContext : null;
        if (activity == null) {
            // Either the reference itself or the Activity it held can be null. Both cases leave
            // activity null and end in the failure below.
            Reference activityRef = com.elvazo.ltsdk.core.binder.imp.ActivityTracker.currentActivity;
            if (activityRef != null) {
                activity = (Activity) activityRef.get();
            }
        }
        if (activity == null) {
            bannerAdapter.notifyFail(0, "load banner requires Activity");
            return;
        }
        // The width is the full screen width in pixels from the application context, and the
        // height is fixed at 240. One ad is fetched and auto-render is off, so on a
        // 1080-pixel-wide screen the request is 1080 by 240.
        LtAdSlot ltAdSlot = new LtAdSlot.Builder().setPid(bannerAdapter.adSlot.getBuilder().getMediaNetworkAdId()).setFetchCount(1)
                .setAutoRender(false).setWidth(com.elvazo.ltsdk.utils.AppContextHolder.appContext.getResources().getDisplayMetrics().widthPixels)
                .setHeight(240).build();
        (bannerAdapter.eventLoader = new BannerAdEventLoader(activity, ltAdSlot, new com.elvazo.ltsdk.adapter.imp.artcore.BannerLoadListener(bannerAdapter))).loadAd();
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadFangGe(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ads2.FangGeBannerAdapter bannerAdapter = new com.elvazo.ltsdk.adapter.imp.ads2.FangGeBannerAdapter();
        bannerAdapter.callback = new BannerShowListener(this, slot);
        bannerAdapter.load2(slot);
        // Only the slot id from the builder goes into the load params. The result reaches the
        // wrapper through the ads2 BannerLoadListener.
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).build();
        SYAdSdk.getAdManger().loadBannerAd(params, new com.elvazo.ltsdk.adapter.imp.ads2.BannerLoadListener(bannerAdapter));
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadLiteAd(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ltmb.LtmbBannerAd bannerAd = new com.elvazo.ltsdk.adapter.imp.ltmb.LtmbBannerAd();
        bannerAd.callback = new BannerLoadListener(this, slot);
        bannerAd.load2(slot);
        // requestBid issues this network's request from the wrapper; this method makes no SDK call
        // itself.
        bannerAd.requestBid(slot);
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadSigMob(LTAdSlot slot) {
        // Fails at once with code 0 and a fixed message. No wrapper is created, so only
        // onAdLoadFailed runs for this slot.
        onAdLoadFailed(slot, 0, "无填充");
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadTaku(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ads4.TakuBannerAd bannerAd = new com.elvazo.ltsdk.adapter.imp.ads4.TakuBannerAd();
        bannerAd.callback = new BannerResultListener(this, slot);
        bannerAd.load2(slot);
        Context adContext = context;
        (bannerAd.bannerView = new LMBBannerView(adContext)).setPlacementId(slot.getBuilder().getMediaNetworkAdId());
        bannerAd.bannerView.setListener(new com.elvazo.ltsdk.adapter.imp.ads4.TakuBannerListener(bannerAd));
        bannerAd.bannerView.load();
    }

    @Override // com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader
    public void loadTuiAAd(LTAdSlot slot) {
        // As with loadSigMob, the load fails at once with code 0 and a fixed message, and no
        // request is sent.
        onAdLoadFailed(slot, 0, "[code= , ta]无填充");
    }
}
