package com.elvazo.ltsdk.core.bean.bodys;

/**
 * The host app of an ad request.
 */
public class AppBody {
    /** media app id given to LTAdSdk.init */
    public int id;
    public String name;
    public String bundle;
    public String ver;
}
