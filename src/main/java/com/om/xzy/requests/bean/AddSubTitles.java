/*
 * A read-only pair of links; each getter returns its field unchanged, null included.
 */
package com.om.xzy.requests.bean;

/**
 * 加字幕样式示例（1185）：封面与示例视频
 */
public class AddSubTitles {
    private String coverUrl;
    private String videoUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
