/*
 * Mutable bean describing one request: an id, version strings, an integer bid floor and nested
 * device, app, user, impression, geo and network bodies. Each field is reached through a matching
 * getter and setter. Only version and sdkVer have defaults; the other fields stay null or zero
 * until they are set.
 */
package com.elvazo.ltsdk.core.bean;

import com.elvazo.ltsdk.core.bean.bodys.AppBody;
import com.elvazo.ltsdk.core.bean.bodys.DeviceBody;
import com.elvazo.ltsdk.core.bean.bodys.GeoBody;
import com.elvazo.ltsdk.core.bean.bodys.ImpBody;
import com.elvazo.ltsdk.core.bean.bodys.NetworkBody;
import com.elvazo.ltsdk.core.bean.bodys.UserBody;

public class TestRequest {

    /**
     * Stays 1.0 until setVersion replaces it.
     */
    private String version = "1.0";

    private String id;
    /**
     * Defaults to 2.2.7, the same value that SDKInitBean writes into its own sdkVer.
     */
    private String sdkVer = "2.2.7";
    /**
     * Held as an int, so fractional floors cannot be stored; it reads 0 when never set.
     */
    private int bidfloor;

    /**
     * The nested bodies are returned by their getters without a null check, so callers must handle
     * null for any body that was never set.
     */
    private DeviceBody device;
    private AppBody app;
    private UserBody user;
    private ImpBody imp;
    private GeoBody geo;
    private NetworkBody network;

    public AppBody getApp() {
        return app;
    }

    public int getBidfloor() {
        return bidfloor;
    }

    public DeviceBody getDevice() {
        return device;
    }

    public GeoBody getGeo() {
        return geo;
    }

    public String getId() {
        return id;
    }

    public ImpBody getImp() {
        return imp;
    }

    public NetworkBody getNetwork() {
        return network;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public UserBody getUser() {
        return user;
    }

    public String getVersion() {
        return version;
    }

    public void setApp(AppBody app) {
        this.app = app;
    }

    /**
     * No range check is made; zero or negative values are stored as given.
     */
    public void setBidfloor(int bidfloor) {
        this.bidfloor = bidfloor;
    }

    public void setDevice(DeviceBody device) {
        this.device = device;
    }

    public void setGeo(GeoBody geo) {
        this.geo = geo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImp(ImpBody imp) {
        this.imp = imp;
    }

    public void setNetwork(NetworkBody network) {
        this.network = network;
    }

    public void setSdkVer(String sdkVer) {
        // Replaces the default; passing null stores null.
        this.sdkVer = sdkVer;
    }

    public void setUser(UserBody user) {
        this.user = user;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
