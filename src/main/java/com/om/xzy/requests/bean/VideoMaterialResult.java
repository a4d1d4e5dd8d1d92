/*
 * Groups the material by slot. start, end and attention each hold VideoMaterialBean entries. None
 * of the lists has an initializer, so each stays null unless something fills it.
 */
package com.om.xzy.requests.bean;

import java.util.List;

/**
 * 视频二创素材（1093）：片头、片尾、关注
 */
public class VideoMaterialResult {
    private List<VideoMaterialBean> start;
    private List<VideoMaterialBean> end;
    private List<VideoMaterialBean> attention;

    public List<VideoMaterialBean> getStart() {
        return start;
    }

    public List<VideoMaterialBean> getEnd() {
        return end;
    }

    public List<VideoMaterialBean> getAttention() {
        return attention;
    }
}
