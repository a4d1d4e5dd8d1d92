/*
 * Record of one video work. It has setters only for name, result, picture and status.
 * isNotGenerating and isError read status to tell in-progress and failed works from the others.
 * The int fields default to 0 and the boolean to false when unset.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;

/** A video work: status 1 done, 2 making, 3 queued, 0 failed. */
public class WorkTaskBean3 implements Serializable {
    private String id, taskName, result, serverPath, coverUrl, picUrl, message, fcode, createTime, ctag;
    private int status, videoWidth, videoHeight;
    private boolean canEdit;
    /**
     * Public fields with no accessors; other code reads and writes them directly.
     */
    public String typeName, newEstimatedDuration, taskProgress;

    public String getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getServerPath() {
        return serverPath;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getFcode() {
        return fcode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCtag() {
        return ctag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    /** True while the work is still being made or waits in the queue. */
    public boolean isNotGenerating() {
        // Returns true for 2 (making) and 3 (queued). It returns false for 1 (done), for 0
        // (failed), and for any code outside 0 to 3, such as 5.
        return status == 2 || status == 3;
    }

    public boolean isError() {
        // Only status 0 counts as failed. Because 0 is also the int default, a work whose status
        // was never set reads as failed.
        return status == 0;
    }
}
