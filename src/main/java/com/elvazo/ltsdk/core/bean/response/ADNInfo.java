/*
 * Holds a response envelope whose data string carries JSON that getAdnBean parses with Gson into a
 * nested Bean tree on first use and then caches in adn. The Bean holds a report URL, a bundle
 * list, a list of media-site entries that each carry ConcatListBean entries, and a list of
 * per-ad-type timing entries that getAdTypeMediaSiteType searches. Most string and list getters
 * replace a missing value with an empty string or empty list, so callers can iterate without null
 * checks. The ds, fm and ac objects are returned as stored and may be null.
 */
package com.elvazo.ltsdk.core.bean.response;

import com.google.gson.Gson;
import com.elvazo.sdk.adapter.base.AdChannel;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ADNInfo {

    public int code;
    public String msg;
    public String data;

    private ADNInfo.Bean adn;

    /**
     * Returns the cached Bean when there is one. When data is null it returns null without
     * caching, so a later call can still parse. If Gson yields null, an empty Bean is cached. Any
     * parse exception also caches an empty Bean, so malformed data is never retried and reads as
     * an empty configuration.
     */
    public Bean getAdnBean(){
        try {
            if (adn != null) return adn;
            if (data == null) return null;

            adn = new Gson().fromJson(data, Bean.class);
            return adn != null ? adn : (adn = new Bean());
        } catch (Exception e){
            adn = new Bean();
            return adn;
        }
    }

    public static class Bean {
        private String reportUrl; //上报接口
        private List<Bundles> bundles;
        private List<MediaSiteBean> mediaSite;
        private List<MediaSiteTypeBean> mediaSiteType;//广告缓存时间列表

        public List<Bundles> getBundles() {
            // When present, the stored list itself is returned. When absent, the result is
            // Collections.emptyList(), which is immutable, so callers must not add to what they
            // get back; the other list getters work the same way.
            return Objects.requireNonNullElse(bundles, Collections.emptyList());
        }

        public List<MediaSiteBean> getMediaSite() {
            return Objects.requireNonNullElse(mediaSite, Collections.emptyList());
        }

        public List<MediaSiteTypeBean> getMediaSiteType() {
            return mediaSiteType != null && !mediaSiteType.isEmpty() ? mediaSiteType : Collections.emptyList();
        }

        public String getReportUrl() {
            return Objects.requireNonNullElse(reportUrl, "");
        }

        /**
         * A linear scan that returns the first entry whose adType equals the argument exactly,
         * skipping entries with a null adType. A null argument, a missing list or no match all
         * give null, so callers must check the result.
         */
        public MediaSiteTypeBean getAdTypeMediaSiteType(String adType) {
            if (adType == null) return null;

            if (mediaSiteType != null && !mediaSiteType.isEmpty()) {
                for (MediaSiteTypeBean m : mediaSiteType) {
                    if (m.adType == null) continue;
                    if (m.adType.equals(adType)) {
                        return m;
                    };
                }
            }
            return null;
        }

        public static class Bundles {
            private String code;
            private String bundle;

            public String getBundle() {
                return Objects.requireNonNullElse(bundle, "");
            }

            public String getCode() {
                return Objects.requireNonNullElse(code, "");
            }
        }

        public static class MediaSiteTypeBean{
            /** 广告缓存时间 */
            private int timeOut;
            private String adType;
            /**
             * cs starts at 1 rather than 0, so an object built through the no-arg constructor,
             * which Gson uses when one exists, keeps 1 when the JSON omits cs.
             */
            private int cs = 1;

            public String getAdType() {
                return Objects.requireNonNullElse(adType, "");
            }

            public int getCs() {
                return cs;
            }

            /**
             * 广告缓存时间
             * @return 广告缓存时间
             * */
            public int getTimeOut() {
                // Boxing through Integer.valueOf and then unboxing returns timeOut unchanged; a
                // value the JSON omits reads as 0.
                return Integer.valueOf(timeOut);
            }
        }

        public static class MediaSiteBean {
            private String adType;
            private String mediaSiteId;//siteId
            /**
             * These int flags, price and timeOut default to 0 when they are not set.
             */
            private int isCpm;
            private int isServerReward;
            private int isSendReward;
            private float price;
            private int timeOut;
            private List<ConcatListBean> concatList;


            public String getAdType() {
                return Objects.requireNonNullElse(adType, "");
            }

            public List<ConcatListBean> getConcatList() {
                return Objects.requireNonNullElse(concatList, Collections.emptyList());
            }

            public int getIsCpm() {
                return Integer.valueOf(isCpm);
            }

            public int getIsSendReward() {
                return isSendReward;
            }

            public int getIsServerReward() {
                return isServerReward;
            }

            public String getMediaSiteId() {
                return Objects.requireNonNullElse(mediaSiteId, "");
            }

            public float getPrice() {
                return Float.valueOf(price);
            }

            public int getTimeOut() {
                return Integer.valueOf(timeOut);
            }


            public static class ConcatListBean {
                public String channel;
                private float profitMultiply;
                private MediaSiteDualSplashSdk ds;
                private String appId;
                private String upstreamSiteId;
                private String token;
                private Fm fm;
                private Ac ac;

                public String getAppId() {
                    return Objects.requireNonNullElse(appId, "");
                }

                /**
                 * Maps the raw channel string to an AdChannel by exact, case-sensitive match:
                 * "TAKU_SDK" gives TAKU_SDK, but "taku_sdk" gives CUSTOM, and "FANCY_SDK" maps to
                 * FANWEI_SDK. A null channel makes the string switch throw NullPointerException,
                 * so channel must be set before this is called.
                 */
                public AdChannel getChannel() {
                    return switch (channel) {
                        case "LITEMOB" -> AdChannel.LITEMOB;
                        case "FANCY_SDK" -> AdChannel.FANWEI_SDK;
                        case "ADGAIN_SDK" -> AdChannel.ADGAIN_SDK;
                        case "SIGMOB_SDK" -> AdChannel.SIGMOB_SDK;
                        case "TAKU_SDK" -> AdChannel.TAKU_SDK;
                        case "TUIA_SDK" -> AdChannel.TUIA_SDK;
                        case "MEISHU_SDK" -> AdChannel.MEISHU_SDK;
                        case "FG_SDK" -> AdChannel.FG_SDK;
                        default -> AdChannel.CUSTOM;
                    };
                }

                public float getProfitMultiply() {
                    return Float.valueOf(profitMultiply);
                }

                /**
                 * ds, fm and ac are returned as stored, with no default object, so each may be
                 * null when the JSON lacks it.
                 */
                public MediaSiteDualSplashSdk getDs() {
                    return ds;
                }

                @SuppressWarnings("unused")
                public String getToken() {
                    return Objects.requireNonNullElse(token, "");
                }

                public String getUpstreamSiteId() {
                    return Objects.requireNonNullElse(upstreamSiteId, "");
                }

                @SuppressWarnings("unused")
                public Fm getFm() {
                    return fm;
                }

                public Ac getAc() {
                    return ac;
                }

                public static class Ac {
                    private List<String> adModes; //(废弃)广告类型
                    /**
                     * id starts at -1, so an unset id reads as -1 rather than 0; the other numeric
                     * settings default to 0.
                     */
                    private int id = -1;
                    private float cll; //点击率调控
                    private int cl; //广告每日点击次数
                    private int st;   //广告策略类型
                    private int abl; //广告渠道收益等级

                    @Deprecated
                    public List<String> getAdModes() {
                        // Even though it is deprecated, this still returns an empty list rather
                        // than null when the field is absent.
                        return Objects.requireNonNullElse(adModes, Collections.emptyList());
                    }

                    public int getAbl() {
                        return this.abl;
                    }

                    /**
                     * 广告每日点击次数
                     * */
                    public int getCl() {
                        return this.cl;
                    }

                    public float getCll() {
                        return this.cll;
                    }

                    public int getId() {
                        return this.id;
                    }

                    /**
                     * 广告策略类型
                     * */
                    public int getSt() {
                        return st;
                    }


                }
            }
        }


    }


}
