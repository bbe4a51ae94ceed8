/*
 * Bmob record with two public URL string fields, FirstUrl and BeiYongUrl, printable through
 * toString.
 */
package com.galtefen.basemoudle.bean;

import cn.bmob.v3.BmobObject;

public class ShuiYinUrl extends BmobObject {
    public String FirstUrl;
    public String BeiYongUrl;

    @Override
    public String toString() {
        // Fields that were never set print as the text null.
        return "ShuiYinUrl{" +
                "FirstUrl='" + FirstUrl + '\'' +
                ", BeiYongUrl='" + BeiYongUrl + '\'' +
                '}';
    }
}
