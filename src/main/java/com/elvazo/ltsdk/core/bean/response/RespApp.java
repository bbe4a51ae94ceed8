/*
 * Holds the details of an app that a bid promotes: name, package bundle, icon, text, version,
 * developer, permission and privacy links, and size. BindHelper.appName prefers this name over the
 * bid title. BindHelper.actionText chooses the download label whenever the bundle is non-null.
 */
package com.elvazo.ltsdk.core.bean.response;

/**
 * The app an ad promotes.
 */
public class RespApp {
    private String name;
    private String bundle;
    private String icon;
    private String desc;
    private String appVersion;
    private String developer;
    private String permission;
    private String privacyPolicy;
    private int size;

    public String getName() {
        return name;
    }

    public String getBundle() {
        return bundle;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getPermission() {
        return permission;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public int getSize() {
        return size;
    }
}
