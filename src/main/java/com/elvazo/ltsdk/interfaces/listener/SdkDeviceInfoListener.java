package com.elvazo.ltsdk.interfaces.listener;

/**
 * The host's answers on which device data the SDK may read. getDevOAid may supply an OAID the
 * host already has (null or "" lets the SDK look it up).
 */
public interface SdkDeviceInfoListener {
    boolean isUsRequestImei();

    boolean isUsRequestLocation();

    boolean isUsReqeustAndroidId();

    boolean isUsRequestOAid();

    boolean isUsRequestInstallPackages();

    String getDevOAid();
}
