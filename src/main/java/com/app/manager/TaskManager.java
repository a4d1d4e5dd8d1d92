package com.app.manager;

/**
 * 作品任务的公共文案
 */
public class TaskManager {
    /** 状态不在 0~3 之内时显示的文字 */
    public static final String OTHER_STATUS_TEXT = "处理中...";
}
