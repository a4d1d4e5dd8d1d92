/*
 * Holds one intro, outro or follow clip: an id, a name, a cover URL and a server video URL, plus a
 * local path for a clip the user supplied. Fields are plain accessors, except that the cover URL
 * has a getter only.
 */
package com.om.xzy.requests.bean;

/**
 * 片头、片尾、关注素材：服务端视频或本地上传的视频
 */
public class VideoMaterialBean {
    private int id;
    private String videoName;
    private String coverUrl;
    private String videoUrl;
    private String localUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
