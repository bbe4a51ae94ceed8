/*
 * Bundles the outcome of an ad request: a status code, the parsed AdResponse, and configuration
 * objects that getters produce by decrypting a stored string with AesCipher.decrypt and parsing
 * the JSON with Gson. Each decoding getter prints the stack trace and returns a new default object
 * when its field is null or when decryption or parsing throws.
 */
package com.elvazo.ltsdk.core.bean.response;

import com.google.gson.Gson;
import com.elvazo.ltsdk.utils.AesCipher;

/**
 * ac, ds, site and strategy hold encrypted JSON. Each getter decrypts and parses on every call,
 * except that getSite and getStrategy return a value set through setSite or setStrategy.
 */
public  class Result{
    private String ac;
    private String ds;
    private String site;
    private String strategy;
    private MediaSite siteBean;
    private MediaSiteStrategySdk strategyBean;
    private AdResponse adResponse;
    private int code;

    /**
     * A new Ac is built on each call, so changes made to the returned object are lost on the next
     * call; the fallback Ac has id -1.
     */
    public ADNInfo.Bean.MediaSiteBean.ConcatListBean.Ac getAc() {
        if (ac == null) return new ADNInfo.Bean.MediaSiteBean.ConcatListBean.Ac();

        try {
            String json = AesCipher.decrypt(ac);
            return new Gson().fromJson(json, ADNInfo.Bean.MediaSiteBean.ConcatListBean.Ac.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ADNInfo.Bean.MediaSiteBean.ConcatListBean.Ac();
        }
    }

    public AdResponse getAdResponse() {
        return adResponse;
    }

    /**
     * Only the first seat's first bid is considered, and a null or empty list at either level
     * gives null. For example, a response whose first seat has no bids returns null even if a
     * later seat has some.
     */
    public Bid getBid() {
        if (getAdResponse() == null) return null;
        if (getAdResponse().getSeatbid() == null || getAdResponse().getSeatbid().isEmpty()) return null;
        if (getAdResponse().getSeatbid().get(0).getBid() == null || getAdResponse().getSeatbid().get(0).getBid().isEmpty()) return null;
        return getAdResponse().getSeatbid().get(0).getBid().get(0);
    }

    public int getCode() {
        return code;
    }

    public MediaSiteDualSplashSdk getMediaSiteDuaSplashSdk() {
        if (ds == null) return new MediaSiteDualSplashSdk();

        try {
            String json = AesCipher.decrypt(ds);
            return new Gson().fromJson(json, MediaSiteDualSplashSdk.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new MediaSiteDualSplashSdk();
        }
    }

    public MediaSite getSite() {
        // Passing null to setSite makes this decode the site string again.
        if (siteBean != null) return siteBean;
        if (site == null) return new MediaSite();
        try {
            String json = AesCipher.decrypt(site);
            return new Gson().fromJson(json, MediaSite.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new MediaSite();
        }
    }

    public MediaSiteStrategySdk getStrategy() {
        if (strategyBean != null) return strategyBean;
        if (strategy == null) return new MediaSiteStrategySdk();

        try {
            String json = AesCipher.decrypt(strategy);
            return new Gson().fromJson(json, MediaSiteStrategySdk.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new MediaSiteStrategySdk();
        }
    }

    public void setAdResponse(AdResponse adResponse) {
        this.adResponse = adResponse;
    }

    public void setCode(int i) {
        this.code = i;
    }

    /**
     * Stores into siteBean, not site, so the encrypted string is kept but ignored while a bean is
     * set.
     */
    public void setSite(MediaSite site) {
        this.siteBean = site;
    }

    public void setStrategy(MediaSiteStrategySdk strategy) {
        this.strategyBean = strategy;
    }
}
