/*
 * Answers the Ks SDK's questions about its use of device data. Every permission query returns the
 * single userAgree flag, so setUserAgree turns location, phone state, OAID, MAC address, installed
 * packages, storage and network state on or off together. Only one instance exists, reached
 * through getInstance.
 */
package com.galtefen.basemoudle.adutil.csj;

import com.kwad.sdk.api.KsCustomController;

public class UserDataObtainController extends KsCustomController {

    private static class Holder{
        /**
         * With the holder idiom, the instance is created on the first getInstance call, and JVM
         * class initialization guarantees it is built once.
         */
        private static final  UserDataObtainController sInstance =  new UserDataObtainController();
    }
    public static UserDataObtainController getInstance(){
        return Holder.sInstance;
    }

    private UserDataObtainController(){}


    /**
     * Defaults to true, so all seven queries allow access until setUserAgree(false) is called.
     */
    private boolean userAgree = true;

    /**
     * 是否允许sdk主动使用地理位置信息
     *
     * @return true可以获取，false禁止获取。默认为true
     */
    @Override
    public boolean canReadLocation() {
        return userAgree;
    }

    /**
     * 是否允许SDK主动使用手机硬件参数，如：imei
     *
     * @return true可以使用，false禁止使用。默认为true
     */
    @Override
    public boolean canUsePhoneState() {
        return userAgree;
    }

    /**
     * 是否允许SDK主动使用OAID
     *
     * @return true可以使用，false禁止使用。默认为true
     */
    @Override
    public boolean canUseOaid() {
        return userAgree;
    }


    @Override
    public boolean canUseMacAddress() {
        return userAgree;
    }


    @Override
    public boolean canReadInstalledPackages() {
        return userAgree;
    }


    @Override
    public boolean canUseStoragePermission() {
        return userAgree;
    }

    @Override
    public boolean canUseNetworkState() {
        return userAgree;
    }


    /**
     * The flag is read on every query, so a change applies to each query made after it.
     */
    public void setUserAgree(boolean userAgree) {
        this.userAgree = userAgree;
    }
}
