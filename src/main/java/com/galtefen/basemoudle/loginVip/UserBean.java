package com.galtefen.basemoudle.loginVip;

import com.galtefen.basemoudle.util.DateUtils;

/**
 * The user as the backend sends it; stored as JSON under USER_INFO_NEW. An empty bean is the
 * logged-out user.
 */
public class UserBean {
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** Days before the VIP end from which the renewal reminder shows. */
    private static final int SOON_DAYS = 3;

    private String uId;
    private String nickName;
    private String avatar;
    private boolean vip;
    /** "yyyy-MM-dd HH:mm:ss" */
    private String vipDueTime;

    public String getUId() {
        return uId;
    }

    public String getuId() {
        return uId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public Boolean getVip() {
        return vip;
    }

    public String getVipDueTime() {
        return vipDueTime;
    }

    /**
     * Whole days left until the VIP ends (0 on its last day, negative once past).
     */
    public int differentDaysByMillisecond() {
        return (int) ((DateUtils.getDateMills(vipDueTime) - System.currentTimeMillis()) / DAY);
    }

    public boolean isVIPSoonBecomeDue() {
        long due = DateUtils.getDateMills(vipDueTime);
        return vip && due > System.currentTimeMillis() && differentDaysByMillisecond() < SOON_DAYS;
    }
}
