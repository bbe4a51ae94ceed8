/*
 * Carries an ad's title, description, image URL, advertiser bundle and a filter id for reporting.
 * The getters for the string fields turn null into an empty string, while toString prints the raw
 * fields.
 */
package com.elvazo.ltsdk.core.bean.bodys.material;

import java.util.Objects;

public class MaterialReportBody {

    //  广告标题
    private String title;

    //  广告描述
    private String desc;

    //  图片广告的img链接
    private String imgUrl;

    //  广告商家
    private String bundle;

    /**
     * Reads 0 when never set.
     */
    private int filterId;

    public String getBundle() {
        // Returns the stored value, or an empty string when it is null, so this getter never
        // returns null.
        return Objects.requireNonNullElse(bundle, "");
    }

    public String getDesc() {
        return Objects.requireNonNullElse(desc, "");
    }

    public int getFilterId() {
        return filterId;
    }

    public String getImgUrl() {
        return Objects.requireNonNullElse(imgUrl, "");
    }

    public String getTitle() {
        return Objects.requireNonNullElse(title, "");
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Built from the raw fields, so unset strings print as null rather than empty, unlike the
        // getters.
        return "MaterialReportBody{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", bundle='" + bundle + '\'' +
                ", filterId=" + filterId +
                '}';
    }
}
