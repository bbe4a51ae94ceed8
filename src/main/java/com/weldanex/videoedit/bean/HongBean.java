package com.weldanex.videoedit.bean;

import java.util.List;

/**
 * Same shape as AS, but type is a String such as "video" and playAddr is a String.
 */
public class HongBean {
    /**
     * data : {"desc":"同学对不起 [打call][打call] #舞蹈 #彩绘 #KPOP #女团","cover":"https://ae02.alicdn.com/kf/H8c27b8964a9c4cc6b004a0702812e633K.jpeg","playAddr":"https://aweme.snssdk.com/aweme/v1/play/?video_id=v0300fg10000c154j7vog65jdl3k60t0&line=0","size":"144366733","type":"video","music":null}
     * code : 100
     * message : 下载信息获取成功
     */

    public DataDTO data;
    public String code;
    public String message;

    public static class DataDTO {
        /**
         * desc : 同学对不起 [打call][打call] #舞蹈 #彩绘 #KPOP #女团
         * cover : https://ae02.alicdn.com/kf/H8c27b8964a9c4cc6b004a0702812e633K.jpeg
         * playAddr : https://aweme.snssdk.com/aweme/v1/play/?video_id=v0300fg10000c154j7vog65jdl3k60t0&line=0
         * size : 144366733
         * type : video
         * music : null
         */

        public String desc;
        public String cover;
        public String playAddr;
        /**
         * Object, since the sample carries size as a quoted string.
         */
        public Object size;
        public String type;

        public Object music;

        /**
         * Not in the sample; null unless the response sends it.
         */
        public List<String> pics;
    }
}
