/*
 * Mutable carrier whose constructor stores its only argument in type; every other field is filled
 * afterwards through setters or public fields. status and enabled are public and also have
 * accessors, so both routes read and write the same value. mp3Info is package-private, so classes
 * outside com.om.xzy.event reach it only through getMp3Info and setMp3Info.
 */
package com.om.xzy.event;

import com.om.xzy.requests.bean.CouponInfos;
import com.om.xzy.requests.bean.CreatveVideoItem;
import com.om.xzy.requests.bean.LongTextCataBean;
import com.om.xzy.requests.bean.Mp3Info;
import com.om.xzy.requests.bean.SubTitlesText;
import com.om.xzy.requests.bean.WanCyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Only type is set on construction. Apart from subtitles, every other field starts as null,
 * zero or false.
 */
public class WorkDraft {
    private String title;
    private String description;
    /** What happened, e.g. "agree_xieyi", "userinfo", "srt": every receiver reads it. */
    public String type;

    public int status;
    private String filePath;
    private List<SubTitlesText> subtitles = new ArrayList<>();
    public int position;

    public WanCyBean.ItemChuangyiList chuangyiItem;

    public CreatveVideoItem creativeVideoItem;
    public boolean visible;
    Mp3Info mp3Info;
    public boolean enabled;
    private List<LongTextCataBean> longTextCatalog;
    private CouponInfos coupon;
    public String coverUrl;

    public WorkDraft(String id) {
        this.type = id;
    }

    public void setMp3Info(Mp3Info mp3Info) {
        this.mp3Info = mp3Info;
    }

    /**
     * Stores the given reference as is; getLongTextCatalog returns null until this is called.
     */
    public void setLongTextCatalog(List<LongTextCataBean> longTextCatalog) {
        this.longTextCatalog = longTextCatalog;
    }

    /**
     * Returns null until setCoupon has been called.
     */
    public CouponInfos getCoupon() {
        return coupon;
    }

    /**
     * Replaces the list reference outright; passing null makes getSubtitles return null, and the
     * empty default list is lost.
     */
    public void setSubtitles(List<SubTitlesText> subtitles) {
        this.subtitles = subtitles;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this draft.
     */
    public List<SubTitlesText> getSubtitles() {
        return subtitles;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCoupon(CouponInfos coupon) {
        this.coupon = coupon;
    }

    /**
     * No check is made; null or an empty path is stored as given.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getStatus() {
        return status;
    }

    public Mp3Info getMp3Info() {
        return mp3Info;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public List<LongTextCataBean> getLongTextCatalog() {
        return longTextCatalog;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
