/*
 * Describes one local audio file for display. Every field is plain data with a setter, except
 * artist and createTime, which can only be read.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;

/**
 * 本地音频/文件：名称、路径、标题、时长（毫秒）、大小文字
 */
public class Mp3Info implements Serializable {
    private String fileName;
    private String url;
    private String title;
    /**
     * A long holds millisecond durations past the int limit of 2,147,483,647 ms, which is about
     * 24.8 days.
     */
    private long duration;
    /**
     * Kept as text, so sorting by it compares strings, and "9 MB" comes after "10 MB".
     */
    private String fileSize;
    private String artist;
    private String createTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getArtist() {
        return artist;
    }

    public String getCreateTime() {
        return createTime;
    }
}
