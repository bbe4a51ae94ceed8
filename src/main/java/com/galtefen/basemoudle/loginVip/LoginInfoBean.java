package com.galtefen.basemoudle.loginVip;

/**
 * Answer of the login and user-info endpoints.
 */
public class LoginInfoBean {
    private boolean isSuccess;
    private UserBean data;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public UserBean getData() {
        return data;
    }
}
