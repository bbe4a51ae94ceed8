/*
 * Holds one tutorial entry as public fields with no logic. The list adapter reads only title,
 * keyWord1, keyWord2, createDate and cover; the rest carry categories, addresses and counters.
 * Numbers are boxed Integer, so a missing value stays null rather than 0.
 */
package com.weldanex.videoedit.bean;

public class JiaoChengBean {
    /**
     * classificationId : 1
     * classificationName : 视频
     * classificationSupId : 0
     * classificationSupName :
     * content :
     * createDate : 2020-04-12 18:47:18
     * createUserId : 0
     * id : 1
     * isDelete : 0
     * keyWord1 : 视频分享
     * keyWord2 : 娱乐交流
     * sort : 0
     * title : 短视频软件可以赚钱吗？怎么赚钱？
     */

    public Integer classificationId;
    public String classificationName;
    public Integer classificationSupId;
    public String classificationSupName;
    public String content;
    public String cover;
    public String createDate;
    public Integer createUserId;
    public Integer id;
    public Integer isDelete;
    public String keyWord1;
    public String keyWord2;
    /**
     * readUrl, iosReadUrl and shareUrl are separate address strings with nothing linking them.
     */
    public String readUrl;

    public String iosReadUrl;
    public String shareUrl;
    public Integer sort;
    public String title;

    /**
     * The counters are independent nullable fields, and nothing here keeps them consistent.
     */
    public Integer readCount;
    public Integer readCount2;

    public Integer clickCount;
    public Integer clickCount2;

    public String readYesterday;
    public String readWeek;
    public String readMonth;
    public String readYead;

}
