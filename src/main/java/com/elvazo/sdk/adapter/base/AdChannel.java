/*
 * Lists the ad networks the adapters route to, each pairing a reporting name with a fully
 * qualified class name; CUSTOM uses the text "CUSTOM" for both.
 */
package com.elvazo.sdk.adapter.base;

public enum AdChannel {
        LITEMOB("LITEMOB", "com.elvazo.ltsdk.core.LTAdSdk"),
        SIGMOB_SDK("SIGMOB_SDK", "com.sigmob.windad.WindAds"),
        TUIA_SDK("TUIA_SDK", "com.elvazo.ltsdk.ta.core.JuTuiAdSdk"),
        ADGAIN_SDK ("ADGAIN_SDK", "com.elvazo.ltsdk.gt.LtmbGtSdk"),//adgain
        FG_SDK("FG_SDK", "com.elvazo.ltadsdk.SYAdSdk"),
        MEISHU_SDK("MEISHU_SDK", "com.elvazo.ltsdk.art.core.AdSdk"),//美数
        /**
         * The stored name differs from the constant, so getName() returns "FANCY_SDK_SDK" while
         * name() returns "FANWEI_SDK".
         */
        FANWEI_SDK("FANCY_SDK_SDK", "com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk"),//梵威广告sdk，由自己SDK内部集成
        TAKU_SDK("TAKU_SDK", "com.elvazo.ltsdk.core.tp.sdk.api.LTAdtpInit"),
        CUSTOM("CUSTOM", "CUSTOM");
        private String name;
        private String pkgName;

        public final String getName() {
            return this.name;
        }

        public final String getPkgName() {
            return this.pkgName;
        }

        AdChannel(String name, String pkgName) {
            this.name = name;
            this.pkgName = pkgName;
        }
    }
