/*
 * Pairs a VideoResponse with an ArrayList of SubTitlesText lines; both are null until filled, and
 * neither has a setter.
 */
package com.om.xzy.requests.bean;

import java.util.ArrayList;

/**
 * 字幕识别结果（13002）：预览图与字幕行
 */
public class SubTitlesInfo {
    private VideoResponse videoResponse;
    private ArrayList<SubTitlesText> subTitles;

    public VideoResponse getVideoResponse() {
        return videoResponse;
    }

    public ArrayList<SubTitlesText> getSubTitles() {
        return subTitles;
    }
}
