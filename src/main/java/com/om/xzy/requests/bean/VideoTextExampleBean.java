/*
 * Holds a single read-only title, which is the text of one copy example.
 */
package com.om.xzy.requests.bean;

/**
 * 视频文案示例
 */
public class VideoTextExampleBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
