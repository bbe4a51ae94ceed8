package com.elvazo.ltsdk.core.bean.bodys;

/**
 * Body of the site init request.
 */
public class InitRequestBean {
    public final String siteId;

    public InitRequestBean(String siteId) {
        this.siteId = siteId;
    }
}
