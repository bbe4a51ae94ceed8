/*
 * One element of OutBean's data list, wrapping the config in children.
 */
package com.galtefen.basemoudle.adutil.manager.bean;

public class ZhongBean {
    private ConfigBean children;

    public ConfigBean getChildren() {
        return children;
    }
}
