package com.elvazo.ltsdk.core.http;

/**
 * Error codes and messages the SDK reports to its listeners. INSTANCE is the bid dropped below the
 * slot's floor price.
 */
public enum HttpConfig {
    DEFAULT_ERROR(1000, "广告请求失败"),
    INVALID_SLOT_ERROR(1002, "广告位无效"),
    NO_AD(1003, "暂无广告"),
    CACHE_EMPTY(1004, "缓存池中没有广告"),
    BIDDING_FAILED(1005, "竞价失败"),
    INSTANCE(1006, "广告价格低于底价");

    private final int code;
    private final String message;

    HttpConfig(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
