package com.elvazo.ltsdk.core.bean.bodys;

/**
 * Connection of an ad request: connectionType 0 unknown, 1 wifi, 2 cellular, 3 ethernet.
 */
public class NetworkBody {
    public int connectionType;
    public String carrier;
    public String ip;
}
