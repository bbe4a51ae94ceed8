/*
 * Holds a response with a numeric code, message, timing and caller fields, plus a nested data
 * block of title, url, music, photo and a loosely typed pics value.
 */
package com.weldanex.videoedit.bean;

import java.util.ArrayList;
import java.util.List;

public class MJiKeShiPinBean {

    public int code;
    public DataDTO data;
    public String debug;
    public double exec_time;
    public String msg;
    public String user_ip;

    public static class DataDTO {
        public String music;
        public String photo;
        public Object pics;
        public String title;
        public String url;

        /**
         * Generic types are erased, so the cast checks only List: a non-list pics falls back to an
         * empty list, a null pics returns null, and the elements are not checked.
         */
        public List<String> getPics(){
            try {
                return (List<String>) pics;
            }catch (Exception e){
                return new ArrayList<>();
            }
        }

    }
}
