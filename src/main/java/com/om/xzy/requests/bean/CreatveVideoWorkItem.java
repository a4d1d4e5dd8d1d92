package com.om.xzy.requests.bean;

/**
 * One AI-video tool work (request 17005): its task, status, cover and video. taskstatus is one of
 * PENDING, RUNNING, SUCCEEDED and FAILED.
 */
public class CreatveVideoWorkItem {
    private String traceid;
    private String taskname;
    private String tooltype;
    private String taskstatus;
    private String taskstatusstr;
    private String videoossurl;
    private String imgurl;
    private String createtime;
    private Integer estimatedTime;

    public boolean isSucceeded() {
        return "SUCCEEDED".equals(taskstatus);
    }

    /** Still queued or running: neither finished nor failed. */
    public boolean isNotSucceed() {
        return !isSucceeded() && !"FAILED".equals(taskstatus);
    }

    public String getTraceid() {
        return traceid;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public String getTooltype() {
        return tooltype;
    }

    public String getTaskstatus() {
        return taskstatus;
    }

    public String getTaskstatusstr() {
        return taskstatusstr;
    }

    public String getVideoossurl() {
        return videoossurl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public Integer getEstimatedTime() {
        return estimatedTime;
    }
}
