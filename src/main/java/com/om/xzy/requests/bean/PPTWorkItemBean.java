/*
 * Holds one made PPT's name, time, ids and status, and builds its full cover URL from a stored
 * prefix.
 */
package com.om.xzy.requests.bean;

import com.om.xzy.utils.SPUtils;

/** One made PPT: status 0 in the making, 2 failed; its cover lives under SP "PPT_LINK_WORK". */
public class PPTWorkItemBean {
    private String id, pptName, time, coverLink, outlineId, taskId;
    /**
     * status is a primitive, so a record whose status was never filled reads 0, the in-the-making
     * value.
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getPptName() {
        return pptName;
    }

    public void setPptName(String pptName) {
        this.pptName = pptName;
    }

    public String getTime() {
        return time;
    }

    public String getCoverLinkAll() {
        // Same rule as ListPptTemplateItemBean.getCoverLinkAll, but the prefix comes from
        // "PPT_LINK_WORK": "c.png" becomes that value followed by "c.png".
        return coverLink == null || coverLink.startsWith("http") ? coverLink : SPUtils.get("PPT_LINK_WORK", "") + coverLink;
    }

    public int getStatus() {
        return status;
    }

    public String getOutlineId() {
        return outlineId;
    }

    public String getTaskId() {
        return taskId;
    }
}
