package com.elvazo.ltsdk.core.bean.bodys;

/**
 * Location of an ad request, set only when the host allows location.
 */
public class GeoBody {
    public double lat;
    public double lon;
    public String country;
    public String timeZone;
}
