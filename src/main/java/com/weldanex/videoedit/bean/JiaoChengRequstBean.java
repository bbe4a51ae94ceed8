/*
 * Wraps a response as resCode and resDesc status strings plus a list of JiaoChengBean entries.
 */
package com.weldanex.videoedit.bean;

import java.util.List;

public class JiaoChengRequstBean {
    /**
     * resCode : 1
     * resDesc : success
     */

    public String resCode;
    public String resDesc;
    public List<JiaoChengBean> dataList;


}
