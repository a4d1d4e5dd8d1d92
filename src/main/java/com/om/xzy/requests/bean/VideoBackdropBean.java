package com.om.xzy.requests.bean;

import java.io.Serializable;

/**
 * One video background template: its id, file name, URL and, once downloaded, the local file.
 */
public class VideoBackdropBean implements Serializable {
    private String uniqueNo;
    private String name;
    private String url;
    private String localPath;

    public String getUniqueNo() {
        return uniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name without its file extension ("sea.mp4" gives "sea"). */
    public String getNameNoExtension() {
        if (name == null) return "";
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
