package com.elvazo.ltsdk.core.bean.bodys;

/**
 * The user of an ad request: the host's user id and the SDK's install uuid.
 */
public class UserBody {
    public String id;
    public String uuid;
}
