package com.weldanex.videoedit.bean;

import java.util.List;

public class MShiPinBean {

    /**
     * code : 1
     * msg : Success
     * status : 200
     */

    public int code;
    public String msg;
    public DataDTO data;
    public int status;

    /**
     * bigFile, down and download_image come alongside the direct video URL.
     */
    public static class DataDTO {
        /**
         * video : https://oss.mm44.cn/tt/7157856133559625742.mp4
         * bigFile : false
         * down : https://other.mm57.cn/tools/down.php?id=7157856133559625742
         * url : https://www.iesdouyin.com/share/video/7157856133559625742
         * cover : https://ae02.alicdn.com/kf/H15f51ced501a46c7a6e865e1bc5829c4I.jpg
         * title : 还在唱反调 有本事录首歌反唱给我啊 #小清新 #女团Dance #动感音乐
         * images : null
         * type : video
         */

        public String video;
        public boolean bigFile;
        public String down;
        public String url;
        public String cover;
        public String title;
        public String type;

        public String download_image;
        /**
         * Null in the video sample; filled for image posts.
         */
        public List<String> images;

    }
}
