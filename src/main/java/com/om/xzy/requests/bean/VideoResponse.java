/*
 * Carries one value: the image path of the video's first-frame preview.
 */
package com.om.xzy.requests.bean;

/**
 * 视频首帧预览图
 */
public class VideoResponse {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
