/*
 * Holds one preview image URL, read through a single getter.
 */
package com.om.xzy.requests.bean;

/**
 * 字幕样式预览图
 */
public class PreviewImage {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
