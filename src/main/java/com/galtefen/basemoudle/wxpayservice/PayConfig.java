/*
 * Holds the WeChat app ID and secret, the merchant number and the API key as public static final
 * string constants.
 */
package com.galtefen.basemoudle.wxpayservice;

public class PayConfig {

    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String WX_APPSECRET = "YOUR_WX_APPSECRET";
    //商户号
    public static final String MCH_ID = "YOUR_MCH_ID";
    // 您的微信商户 API 密钥
    public static final String KEY = "YOUR_API_KEY";
}
