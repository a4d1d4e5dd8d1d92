/*
 * Read-only list entry for a subtitle-removal work. Only the task name has a setter. The status
 * value alone decides the state reported by isNotGenerating and isError.
 */
package com.om.xzy.requests.bean;

/**
 * 去字幕作品（1066 列表项）：status 3 已完成，0 失败，其余为生成中
 */
public class WorkVideoRemoveSubtitlesBean {
    private String id;
    private String taskName;
    private String resultUrl;
    private String coverUrl;
    private String createTime;
    private int status;

    public String getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    /** 还在生成（未完成也未失败） */
    public boolean isNotGenerating() {
        // Any status other than 3 and 0 counts as in progress, so 1, 2 and 7 all return true.
        return status != 3 && status != 0;
    }

    public boolean isError() {
        // Because 0 is also the int default, an entry whose status was never set reads as failed.
        return status == 0;
    }
}
