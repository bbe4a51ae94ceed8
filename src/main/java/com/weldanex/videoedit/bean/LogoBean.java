/*
 * Pairs an int res value with a name, both set by the constructor.
 */
package com.weldanex.videoedit.bean;

public class LogoBean {
    public LogoBean(int res,String name){
        this.res = res;
        this.name = name;
    }
    public int res;
    public String name;
}
