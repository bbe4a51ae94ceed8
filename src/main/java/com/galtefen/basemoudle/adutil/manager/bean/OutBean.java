package com.galtefen.basemoudle.adutil.manager.bean;

import java.util.List;

/**
 * Answer of the config endpoint: data[0].children holds the config.
 */
public class OutBean {
    private List<ZhongBean> data;

    public List<ZhongBean> getData() {
        return data;
    }
}
