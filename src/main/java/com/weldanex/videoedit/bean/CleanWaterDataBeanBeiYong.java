/*
 * Holds a response made of an integer code and a nested data object with two strings, url and img,
 * through plain getters and setters; nothing here checks or converts the values.
 */
package com.weldanex.videoedit.bean;

public class CleanWaterDataBeanBeiYong {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it is built without an outer instance; both strings stay null until
     * set.
     */
    public static class DataBean {
        private String url;
        private String img;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
