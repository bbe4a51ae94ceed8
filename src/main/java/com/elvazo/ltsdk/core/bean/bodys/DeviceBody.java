package com.elvazo.ltsdk.core.bean.bodys;

import java.util.List;

/**
 * The device of an ad request. Identifiers the host does not allow stay null.
 */
public class DeviceBody {
    public String ua;
    /** 2 = Android */
    public int os = 2;
    public String osv;
    public String make;
    public String brand;
    public String model;
    public int w;
    public int h;
    public float density;
    public String language;
    public String oaid;
    public String androidId;
    public String imei;
    public List<String> installedApps;
}
