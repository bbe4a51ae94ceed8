/*
 * Holds the appId that Gson parses from the custom_info JSON during initialization.
 */
package com.elvazo.tobidadapter.init;

public class InitCustomBean {
    @Override
    public String toString() {
        return "InitCustomBean{" +
                "appId='" + appId + '\'' +
                '}';
    }

    public String appId;
}
