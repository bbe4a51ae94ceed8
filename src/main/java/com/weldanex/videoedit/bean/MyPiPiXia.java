/*
 * Holds an int code plus title, url and cover strings; the sample shows code 100 with a video url.
 */
package com.weldanex.videoedit.bean;

public class MyPiPiXia {
    /**
     * code : 100
     * title : #做自己#你的价值谁来定。
     * url : https://app.eeyer.cn/upload/20200511/87b84079b70a9378aa0cdcdbdd35fd7b.mp4
     * cover : https://app.eeyer.cn/upload/photo/20200511/7f5ed33b0e7fc9375c80fccc7c85378b.jpg
     */

    public int code;
    public String title;
    public String url;
    public String cover;
}
