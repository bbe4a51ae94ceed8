/*
 * Carries the fields of a server-side reward report, each filled through its own setter. There are
 * no getters here. ext is a raw Map of extra values that goes with the report id, tag id and user
 * id.
 */
package com.elvazo.ltsdk.core.bean.bodys.reward;

import java.util.Map;

/**
 * Body of the server-side reward report.
 */
public class RewardVerifyBody {
    private Map ext;
    private String rid;
    private String tagid;
    private String uid;

    public void setExt(Map ext) {
        this.ext = ext;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
