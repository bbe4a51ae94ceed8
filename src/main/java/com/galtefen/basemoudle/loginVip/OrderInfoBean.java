/*
 * Gson model of the order-creation answer: a success flag and, in data, the fields a WeChat PayReq
 * needs. The fields are read only through getters, and Gson fills them by field name.
 */
package com.galtefen.basemoudle.loginVip;

import com.google.gson.annotations.SerializedName;

/**
 * A created WeChat order: the fields of the PayReq.
 */
public class OrderInfoBean {
    private boolean isSuccess;
    private DataBean data;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String, the same type the PayReq field takes.
         */
        private String timestamp;
        /**
         * package is a Java keyword, so the JSON key package is mapped onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
