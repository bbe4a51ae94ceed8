package com.elvazo.ltsdk.core.bean.bodys;

/**
 * The slot asked for: tagid is the slot's ad id, adType one of AdType's values.
 */
public class ImpBody {
    public String id;
    public String tagid;
    public String adType;
    public int w;
    public int h;
    public int count;
    public int bidfloor;
}
