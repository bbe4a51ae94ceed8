/*
 * Wraps a single list of strings, named list, with no behaviour.
 */
package com.weldanex.videoedit.bean;

import java.util.List;

public class HeiListBean {
    public List<String> list;
}
