package com.galtefen.basemoudle.adutil.manager.bean;

/**
 * The remote config: store review version codes, ad weights, the LT ad ids and switches.
 */
public class ConfigBean {
    public int huawei_code;
    public int oppo_code;
    public int xiaomi_code;
    public int vivo_code;
    public int meizu_code;
    public int GDT_SPLASH;
    public int GDT_BANNER;
    public int GDT_NATIVE;
    public int GDT_REWARD;
    public int CSJ_SPLASH;
    public int CSJ_BANNER;
    public int CSJ_NATIVE;
    public int CSJ_REWARD;
    public int LT_REWARD;
    public String LTAD_APPID;
    public String LTAD_JL_ID;
    public boolean No_Permission;
    public boolean Dialog_Upload;
    public boolean openvip;
    public String shuiyin_token;
    public String jikeKey;
    public String jiKeSK;
    public Object huawei_vip;
}
