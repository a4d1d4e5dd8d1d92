/*
 * Public fields with matching getters; size is an int and the rest are strings. progress has no
 * getter and is read and written through the field.
 */
package com.om.xzy.requests.bean;

/**
 * 在线背景音乐条目
 */
public class BgMusicItem {
    public String id;
    public String url;
    public String name;
    public String score;
    public int size;
    /** 列表上显示的下载状态文字 */
    public String progress;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public int getSize() {
        return size;
    }
}
