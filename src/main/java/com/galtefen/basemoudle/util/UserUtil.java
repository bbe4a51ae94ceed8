package com.galtefen.basemoudle.util;

import android.text.TextUtils;

import com.galtefen.basemoudle.loginVip.UserBean;

/**
 * 获取 user 对象的工具类
 */

public class UserUtil {
    private static UserBean userBean;

    /**
     * 获取用户的id
     *
     * @return 用户id
     */
    public static String getUserId() {
        if (null != getUserBean() && !TextUtils.isEmpty(getUserBean().getuId()))
            return getUserBean().getuId();
        return "";
    }


    /**
     * 是否是 VIP
     *
     * @return 是否 VIP
     */
    public static Boolean isVIP() {
        return getUserBean().getVip();
    }

    /**
     * 是否登录
     *
     * @return 是否登录成功
     */
    public static Boolean isLogin() {
        return !TextUtils.isEmpty(getUserBean().getUId());
    }

    /**
     * 获取 userBean 的数据
     *
     * @return 用户信息
     */
    public static UserBean getUserBean() {
        // Re-reads and re-parses the stored JSON on every call, so each getter sees the latest
        // saved user.
        String userInfo = (String) SPUtil.get("USER_INFO_NEW", "");
        userBean = JsonUtil.parseJsonToBean(userInfo, UserBean.class);
        // Never returns null. A missing or unparsable value gives an empty UserBean, so isLogin is
        // false.
        if (null == userBean)
            userBean = new UserBean();
        return userBean;
    }

    /**
     * 是否 VIP 即将到期...
     * @return true 即将到期
     */
    public static Boolean isVIPSoonBecomeDue() {
        return getUserBean().isVIPSoonBecomeDue();
    }
}
