/*
 * A mutable data holder for one ad creative: its text, images, video, app details, landing and
 * deeplink URLs, price and priority. It also holds many lists of tracking URLs grouped by event,
 * such as click, show, close, install, video playback, deeplink and download. Nearly every getter
 * returns its field as stored, so unset values come back as null or 0; getApp instead creates and
 * keeps an empty RespApp, and getClickurl returns an empty string for null. Setters store their
 * arguments without checks, and list fields keep the caller's list reference.
 */
package com.elvazo.ltsdk.core.bean.response;

import java.util.List;
import java.util.Objects;

public class Bid {
    /**
     * adid, id, impid and creativeId are separate fields, and nothing in this class ties them to
     * each other.
     */
    private String adid;
    private String desc;
    private String icon;
    private String logo;
    private String id;

    private RespApp app;
    /**
     * images holds plain strings and imageList holds Image objects. No code here keeps the two in
     * step, so a caller reading one may find the other empty or null.
     */
    private List<String> images;
    private List<Image> imageList;
    private RespVideo video;
    private String industry;
    private String title;
    private String actionUrl;
    private String upSiteId;

    private String impid;
    private String miniAppId;
    private String miniAppPath;
    private String lnurl;
    private String deeplink;
    private List<String> deeplinkMurls;
    private List<String> deeplinkSucc;
    private List<String> deeplinkFail;
    private String qhTaskId;
    private String creativeId;
    /**
     * actionType starts at 2 and price at 0, and both keep these values until their setters run.
     */
    private int actionType = 2;  // 点击行为
    private int price = 0;      //广告单位价格
    private String hcClickAreaReportUrl;
    private String clickurl;

    /**
     * app应用内事件跟踪配置
     */
    private List<Tracking> tracking;

/* ------------------------------------ 点击上报 ------------------------------------ */
    private List<String> clickMurls;
/* ------------------------------------ 应用安装完成 ------------------------------------ */
    private List<String> installMurls;

    /**
     * isDeep and isDown are plain ints with no range check, defaulting to 0.
     */
    private int isDeep;
    private int isDown;

    private String nurl;

    private String downloadUrl;

/* ------------------------------------ 曝光上报 ------------------------------------ */
    private List<String> showMurls;

/* ------------------------------------ 关闭时上报 ------------------------------------ */
    private List<String> closeMurls;

    /**
     * priority defaults to 0; this class does no comparison or ordering on it.
     */
    private int priority;

/* ------------------------------------ 视频播放行为 ------------------------------------ */
    /**
     * 视频开始播放
     */
    private List<String> videoStartMurls;

    /**
     * 视频播放结束
     */
    private List<String> videoEndMurls;

    /**
     * 视频跳过
     */
    private List<String> videoSkipMurls;

    /**
     * 视频关闭
     */
    private List<String> videoCloseMurls;

/* ------------------------------------ deeplink行为 ------------------------------------ */
    /**
     * 唤醒第三方应用成功
     */
    private List<String> openAppMurls;

    /**
     * 开始下载第三方应用
     */
    private List<String> dstartMurls;

    /**
     * 下载第三方应用完成
     */
    private List<String> dendMurls;

    /**
     * 第三方应用已安装
     */
    private List<String> inendMurls;

    public int getActionType() {
        return actionType;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getAdid() {
        return adid;
    }

    public RespApp getApp() {
        // This is the only lazily filled getter. On the first call with no app set, it stores a
        // new empty RespApp, so reading has a side effect, and later edits to the returned object
        // stay with this bid.
        return app != null ? app : (app = new RespApp());
    }

    public List<String> getClickMurls() {
        // Returns the stored list itself, or null when unset. Callers must null-check before
        // iterating, as with every list getter here.
        return clickMurls;
    }

    public String getClickurl() {
        // This is the only string getter with a fallback: null becomes an empty string, while
        // getters such as getActionUrl or getDeeplink return null.
        return Objects.requireNonNullElse(clickurl, "");
    }

    public List<String> getCloseMurls() {
        return closeMurls;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public List<String> getDeeplinkFail() {
        return deeplinkFail;
    }

    public List<String> getDeeplinkMurls() {
        return deeplinkMurls;
    }

    public List<String> getDeeplinkSucc() {
        return deeplinkSucc;
    }

    public List<String> getDendMurls() {
        return dendMurls;
    }

    public String getDesc() {
        return desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public List<String> getDstartMurls() {
        return dstartMurls;
    }

    public String getHcClickAreaReportUrl() {
        return hcClickAreaReportUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public List<String> getImages() {
        return images;
    }

    public String getImpid() {
        return impid;
    }

    public String getIndustry() {
        return industry;
    }

    public List<String> getInendMurls() {
        return inendMurls;
    }

    public List<String> getInstallMurls() {
        return installMurls;
    }

    public int getIsDeep() {
        return isDeep;
    }

    public int getIsDown() {
        return isDown;
    }

    public String getLnurl() {
        return lnurl;
    }

    public String getLogo() {
        return logo;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public String getMiniAppPath() {
        return miniAppPath;
    }

    public String getNurl() {
        return nurl;
    }

    public List<String> getOpenAppMurls() {
        return openAppMurls;
    }

    public int getPrice() {
        return price;
    }

    public int getPriority() {
        return priority;
    }

    public String getQhTaskId() {
        return qhTaskId;
    }

    public List<String> getShowMurls() {
        return showMurls;
    }

    public String getTitle() {
        return title;
    }

    public List<Tracking> getTracking() {
        return tracking;
    }

    public String getUpSiteId() {
        return upSiteId;
    }

    public RespVideo getVideo() {
        // Returns null when no video is set; unlike getApp, there is no lazy default.
        return video;
    }

    public List<String> getVideoCloseMurls() {
        return videoCloseMurls;
    }

    public List<String> getVideoEndMurls() {
        return videoEndMurls;
    }

    public List<String> getVideoSkipMurls() {
        return videoSkipMurls;
    }

    public List<String> getVideoStartMurls() {
        return videoStartMurls;
    }

    /**
     * Replaces the starting value 2 with any int, without validation.
     */
    public void setActionType(int i) {
        this.actionType = i;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    /**
     * Passing null clears app, and the next getApp call then creates a fresh empty RespApp.
     */
    public void setApp(RespApp app) {
        this.app = app;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getClickMurls;
     * the other list setters behave the same way.
     */
    public void setClickMurls(List<String> clickMurls) {
        this.clickMurls = clickMurls;
    }

    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }

    public void setCloseMurls(List<String> closeMurls) {
        this.closeMurls = closeMurls;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDeeplinkFail(List<String> deeplinkFail) {
        this.deeplinkFail = deeplinkFail;
    }

    public void setDeeplinkMurls(List<String> deeplinkMurls) {
        this.deeplinkMurls = deeplinkMurls;
    }

    public void setDeeplinkSucc(List<String> deeplinkSucc) {
        this.deeplinkSucc = deeplinkSucc;
    }

    public void setDendMurls(List<String> dendMurls) {
        this.dendMurls = dendMurls;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDstartMurls(List<String> dstartMurls) {
        this.dstartMurls = dstartMurls;
    }

    public void setHcClickAreaReportUrl(String hcClickAreaReportUrl) {
        this.hcClickAreaReportUrl = hcClickAreaReportUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setImpid(String impid) {
        this.impid = impid;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInendMurls(List<String> inendMurls) {
        this.inendMurls = inendMurls;
    }

    public void setInstallMurls(List<String> installMurls) {
        this.installMurls = installMurls;
    }

    public void setIsDeep(int isDeep) {
        this.isDeep = isDeep;
    }

    public void setIsDown(int isDown) {
        this.isDown = isDown;
    }

    public void setLnurl(String lnurl) {
        this.lnurl = lnurl;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public void setMiniAppPath(String miniAppPath) {
        this.miniAppPath = miniAppPath;
    }

    public void setNurl(String nurl) {
        this.nurl = nurl;
    }

    public void setOpenAppMurls(List<String> openAppMurls) {
        this.openAppMurls = openAppMurls;
    }

    /**
     * Accepts any int, including negatives; nothing here checks the price range.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setQhTaskId(String qhTaskId) {
        this.qhTaskId = qhTaskId;
    }

    public void setShowMurls(List<String> showMurls) {
        this.showMurls = showMurls;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the tracking list reference unchanged; passing null makes getTracking return null.
     */
    public void setTracking(List<Tracking> tracking) {
        this.tracking = tracking;
    }

    public void setUpSiteId(String upSiteId) {
        this.upSiteId = upSiteId;
    }

    public void setVideo(RespVideo video) {
        this.video = video;
    }

    public void setVideoCloseMurls(List<String> videoCloseMurls) {
        this.videoCloseMurls = videoCloseMurls;
    }

    public void setVideoEndMurls(List<String> videoEndMurls) {
        this.videoEndMurls = videoEndMurls;
    }

    public void setVideoSkipMurls(List<String> videoSkipMurls) {
        this.videoSkipMurls = videoSkipMurls;
    }

    /**
     * This is the last of the video event setters. Like the rest, it assigns without copying, so
     * the same list may be shared between bids.
     */
    public void setVideoStartMurls(List<String> videoStartMurls) {
        this.videoStartMurls = videoStartMurls;
    }
}
