package com.galtefen.basemoudle.loginVip;

/**
 * Answer of an endpoint that returns no data.
 */
public class BaseNoReturnBean {
    public boolean isSuccess;
}
