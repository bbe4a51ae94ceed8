/*
 * Holds the ad network config that callers assign to adNetworkConfig, and answers lookups on it. A
 * slot's ad id finds its media site, and the slot's network ad id finds one upstream entry within
 * that site. initAdapters walks every concat entry in the config and starts each channel's SDK at
 * most once per channel name. It records the initializer in the adapters map, which
 * isChannelEnabled then reads. All access goes through the lazily created singleton.
 */
package com.elvazo.ltsdk.adapter.manager;

import android.content.Context;

import com.elvazo.sdk.adapter.base.AdChannel;
import com.elvazo.ltsdk.adapter.imp.ads.AdLoadState;
import com.elvazo.ltsdk.adapter.imp.ads2.FangGeInitAdapter;
import com.elvazo.ltsdk.adapter.imp.ads3.SdkInitAdapter;
import com.elvazo.ltsdk.adapter.imp.gt.GtAdapter;
import com.elvazo.ltsdk.adapter.imp.artcore.SdkInitializer;
import com.elvazo.ltsdk.adapter.imp.sig.SigSdkInitializer;
import com.elvazo.ltsdk.adapter.imp.ta.JuTuiSdkInitializer;
import com.elvazo.ltsdk.adapter.imp.ads4.TakuInitializer;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

import java.util.HashMap;
import java.util.List;

/**
 * 渠道初始化及配置查找
 */
public final class AdapterManager {
    public static final Object LOCK = new Object();
    /**
     * The field is volatile so that the double-checked lock in getInstance hands other threads a
     * fully constructed instance.
     */
    public static volatile AdapterManager instance = null;
    public ADNInfo.Bean adNetworkConfig;
    //已初始化的渠道，按渠道名存储
    public HashMap adapters;

    public static AdapterManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating a manager.
                    instance = new AdapterManager();
                }
            }
        }
        return instance;
    }

    public ADNInfo.Bean getConfig() {
        if (adNetworkConfig == null) {
            // An empty Bean is stored on first access when the field is unset, and later reads
            // return that same Bean until the field is reassigned.
            adNetworkConfig = new ADNInfo.Bean();
        }
        return adNetworkConfig;
    }

    /**
     * 查找内部广告id
     */
    public ADNInfo.Bean.MediaSiteBean findMediaSite(LTAdSlot key) {
        if (key == null) return null;
        // This is a linear search for the first site whose id equals the slot's ad id. Any
        // exception, for example from a null site list or a null site id, is swallowed and the
        // result is null.
        try {
            List<ADNInfo.Bean.MediaSiteBean> mediaSite = getConfig().getMediaSite();
            for (ADNInfo.Bean.MediaSiteBean bean : mediaSite) {
                if (bean.getMediaSiteId().equals(key.getBuilder().getAdId())) {
                    return bean;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 查找concatList中匹配的渠道项
     */
    public ADNInfo.Bean.MediaSiteBean.ConcatListBean findConcatItem(LTAdSlot key) {
        if (key == null) return null;
        try {
            List<ADNInfo.Bean.MediaSiteBean> mediaSite = getConfig().getMediaSite();
            for (ADNInfo.Bean.MediaSiteBean bean : mediaSite) {
                // A site whose id matches but holds no entry for the slot's network ad id does not
                // end the search. Later sites with the same id are still checked.
                if (bean.getMediaSiteId().equals(key.getBuilder().getAdId())) {
                    //循环渠道
                    List<ADNInfo.Bean.MediaSiteBean.ConcatListBean> concatList = bean.getConcatList();
                    for (ADNInfo.Bean.MediaSiteBean.ConcatListBean concatListBean : concatList) {
                        if (concatListBean.getUpstreamSiteId().equals(key.getBuilder().getMediaNetworkAdId())) {
                            return concatListBean;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 按上游广告位id查找渠道项，不区分渠道
     */
    public ADNInfo.Bean.MediaSiteBean.ConcatListBean getConcatInfoIgnoreChannel(String upstreamSiteId, ADNInfo.Bean.MediaSiteBean mediaSite) {
        // Unlike the two lookups above, this method catches no exceptions.
        if (upstreamSiteId == null || mediaSite == null) return null;
        for (ADNInfo.Bean.MediaSiteBean.ConcatListBean concatListBean : mediaSite.getConcatList()) {
            // Calling equals on the argument lets entries with a null upstream id be passed over
            // without an exception.
            if (upstreamSiteId.equals(concatListBean.getUpstreamSiteId())) {
                return concatListBean;
            }
        }
        return null;
    }

    /**
     * 检查渠道是否加载成功
     */
    public boolean isChannelEnabled(String channelName) {
        if (adapters == null) return false;
        //条件1：已包含该渠道
        if (!adapters.containsKey(channelName)) return false;
        //条件2：初始化渠道成功
        AdLoadState value = (AdLoadState) adapters.get(channelName);
        if (value == null) return false;
        return value.loaded;
    }

    /**
     * 初始化所有配置中的渠道
     */
    public void initAdapters(Context context) {
        if (adapters == null) {
            // The map is created once, so repeated calls share it and skip channels that are
            // already recorded.
            adapters = new HashMap();
        }

        //读取所有渠道，一个渠道只初始化并添加到adapters一次
        for (ADNInfo.Bean.MediaSiteBean bean : getConfig().getMediaSite()) {
            List<ADNInfo.Bean.MediaSiteBean.ConcatListBean> concatList = bean.getConcatList();
            for (ADNInfo.Bean.MediaSiteBean.ConcatListBean concatBean : concatList) {
                // LITEMOB entries are never initialized or recorded, so isChannelEnabled returns
                // false for them.
                if (concatBean.getChannel().equals(AdChannel.LITEMOB)) {
                    continue;
                }
                // Dedup is by channel name, so two entries of one channel with different app ids
                // initialize only with the first entry met.
                if (adapters.containsKey(concatBean.getChannel().getName())) continue;//防止重复初始化，浪费内存
                else if (!new ChannelChecker(concatBean.getChannel(), concatBean.getChannel().getPkgName()).isAvailable())
                    continue; //检查打包有没有这个渠道
                //开始初始化
                HashMap map = new HashMap<>();
                map.put("appId", concatBean.getAppId());
                // The entry's token travels under appKey, and every initializer gets the same
                // two-key map.
                map.put("appKey", concatBean.getToken());
                //按渠道枚举序号选择对应的初始化器
                switch (concatBean.getChannel().ordinal()) {
                    case 1:
                        SigSdkInitializer sig = new SigSdkInitializer();
                        sig.initSdk(context, map);
                        adapters.put(concatBean.getChannel().getName(), sig);
                        break;
                    case 2:
                        JuTuiSdkInitializer juTuiInit = new JuTuiSdkInitializer();
                        juTuiInit.initSdk(context, map);
                        adapters.put(concatBean.getChannel().getName(), juTuiInit);
                        break;
                    case 3:
                        GtAdapter gt = new GtAdapter();
                        gt.init2(context, map);
                        adapters.put(concatBean.getChannel().getName(), gt);
                        break;
                    case 4:
                        FangGeInitAdapter fangGe = new FangGeInitAdapter();
                        fangGe.init(context, map);
                        adapters.put(concatBean.getChannel().getName(), fangGe);
                        break;
                    case 5:
                        SdkInitializer sdkInitializer = new SdkInitializer();
                        sdkInitializer.initialize(context, map);
                        adapters.put(concatBean.getChannel().getName(), sdkInitializer);
                        break;
                    case 6:
                        SdkInitAdapter sdkInitAdapter = new SdkInitAdapter();
                        sdkInitAdapter.initSdk(context, map);
                        adapters.put(concatBean.getChannel().getName(), sdkInitAdapter);
                        break;
                    case 7:
                        TakuInitializer taku = new TakuInitializer();
                        taku.init(context, map);
                        adapters.put(concatBean.getChannel().getName(), taku);
                        break;
                }
            }
        }
    }


}
