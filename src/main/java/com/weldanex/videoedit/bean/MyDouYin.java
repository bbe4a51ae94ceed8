/*
 * Holds one parsed item as five nested blocks: author, cover, images, music and video. Each block
 * is a static class with public fields and no logic, and its field names match the keys in the
 * sample values in the doc comments. Two unrelated classes are named CoverDTO: the outer one holds
 * the item's cover strings, and the one inside MusicDTO holds three cover sizes.
 */
package com.weldanex.videoedit.bean;

import java.util.List;

public class MyDouYin {
    /**
     * cover : {"cover":"https://ae02.alicdn.com/kf/H7273009a6dba46a190ee30cc3472f58cK.jpeg","origin_cover":"https://ae02.alicdn.com/kf/H7273009a6dba46a190ee30cc3472f58cK.jpeg","dynamic_cover":""}
     * images : {"not_wm":[],"wm":[]}
     */

    public AuthorDTO author;
    public CoverDTO cover;
    public ImagesDTO images;
    public MusicDTO music;
    public VideoDTO video;

    /**
     * Author details; avatar is a list of strings, not a single string.
     */
    public static class AuthorDTO {
        public String desc;
        public String nick;
        public List<String> avatar;
    }

    /**
     * Three address strings for the item's cover; the sample has cover and origin_cover equal.
     */
    public static class CoverDTO {
        /**
         * cover : https://ae02.alicdn.com/kf/H7273009a6dba46a190ee30cc3472f58cK.jpeg
         * origin_cover : https://ae02.alicdn.com/kf/H7273009a6dba46a190ee30cc3472f58cK.jpeg
         * dynamic_cover :
         */

        public String cover;
        public String origin_cover;
        public String dynamic_cover;
    }

    /**
     * Two parallel string lists, not_wm and wm; both are empty in the sample.
     */
    public static class ImagesDTO {
        public List<String> not_wm;
        public List<String> wm;
    }

    /**
     * Music details; its cover field uses the nested CoverDTO below, not the outer one.
     */
    public static class MusicDTO {
        /**
         * cover : {"cover_thumb":"https://p62-dy.byteoimg.com/aweme/100x100/b147b0012255d6814c23.jpeg?from=4010531038","cover_medium":"https://p62-dy.byteoimg.com/aweme/720x720/b147b0012255d6814c23.jpeg?from=4010531038","cover_large":"https://p62-dy.byteoimg.com/aweme/1080x1080/b147b0012255d6814c23.jpeg?from=4010531038"}
         * play : https://aweme.snssdk.com/aweme/v1/play/?video_id=v0300f1d0000c153fihh83uocgs38f8g&line=0
         */

        public String title;
        public String author;
        public CoverDTO cover;
        public String play;

        /**
         * Holds cover_thumb, cover_medium and cover_large; in the sample these differ only in the
         * size segment of the path.
         */
        public static class CoverDTO {
            /**
             * cover_thumb : https://p62-dy.byteoimg.com/aweme/100x100/b147b0012255d6814c23.jpeg?from=4010531038
             * cover_medium : https://p62-dy.byteoimg.com/aweme/720x720/b147b0012255d6814c23.jpeg?from=4010531038
             * cover_large : https://p62-dy.byteoimg.com/aweme/1080x1080/b147b0012255d6814c23.jpeg?from=4010531038
             */

            public String cover_thumb;
            public String cover_medium;
            public String cover_large;
        }
    }

    /**
     * paly is a list of play addresses, and the sample holds exactly one.
     */
    public static class VideoDTO {
        /**
         * paly : ["https://aweme.snssdk.com/aweme/v1/play/?video_id=v0300fg10000c15446hcie58a6qmd7m0&line=0"]
         */

        public String title;
        /**
         * The name paly is kept as the key; the doc comment above uses the same spelling.
         */
        public List<String> paly;
    }
}
