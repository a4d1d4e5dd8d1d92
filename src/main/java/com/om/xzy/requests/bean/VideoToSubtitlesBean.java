/*
 * Holds only the task id returned when a subtitle job starts.
 */
package com.om.xzy.requests.bean;

/**
 * 视频转字幕任务（13015 返回）
 */
public class VideoToSubtitlesBean {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }
}
