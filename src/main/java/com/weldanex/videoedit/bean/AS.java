package com.weldanex.videoedit.bean;

import java.util.List;

/**
 * Field names must match the response keys exactly. Here type is an int, unlike the String type in
 * HongBean.
 */
public class AS {

    /**
     * data : {"desc":null,"cover":null,"playAddr":null,"size":null,"type":1,"music":null}
     * code : 100
     * message : 下载信息获取成功
     */

    public DataDTO data;
    public String code;
    public String message;

    public static class DataDTO {
        /**
         * desc : null
         * cover : null
         * playAddr : null
         * size : null
         * type : 1
         * music : null
         */

        public String desc;
        public String cover;
        /**
         * Declared as Object because the sample sends null.
         */
        public Object playAddr;
        public Object size;
        public int type;

        public Object music;

        public List<String> pics;
    }
}
