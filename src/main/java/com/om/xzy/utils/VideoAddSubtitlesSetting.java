/*
 * Stores the subtitle styling choices for adding subtitles to video as SPUtils key/value entries,
 * exposed through a process-wide singleton. Each getter reads its key directly on every call and
 * casts the stored value, returning a fixed default when nothing has been stored. Each setter
 * writes straight through to storage without checks. The instance holds no fields of its own, so
 * all state lives in SPUtils storage, and a setter and its getter must agree on the value type.
 */
package com.om.xzy.utils;

import com.om.xzy.requests.bean.SubTitlesStyle;

/**
 * 视频添加字幕设置
 */
public class VideoAddSubtitlesSetting {
    private static final String TAG = "VideoAddSubtitlesSettings";

    /**
     * Storage keys; renaming one leaves its old value unread, and the getter falls back to its
     * default.
     */
    private static final String VIDEO_ADDSUBTITLES_FONT_NAME = "VideoAddSubtitlesFontName";
    private static final String VIDEO_ADDSUBTITLES_FONT_CODE = "VideoAddSubtitlesFontCode";
    private static final String VIDEO_ADDSUBTITLES_FONT_STYLE = "VideoAddSubtitlesFontStyle";
    private static final String VIDEO_ADDSUBTITLES_FONT_SIZE = "VideoAddSubtitlesFontSize";
    private static final String VIDEO_ADDSUBTITLES_FONT_COLOR = "VideoAddSubtitlesFontColor";
    private static final String VIDEO_ADDSUBTITLES_FONT_OUTLINE = "VideoAddSubtitlesFontOutline";
    private static final String VIDEO_ADDSUBTITLES_FONT_POSITION = "VideoAddSubtitlesPosition";
    private static final String VIDEO_ADDSUBTITLES_FONT_ANIMATION = "VideoAddSubtitlesAnimation";
    private static final String STROKE_WIDTH = "StrokeWidth";
    private static final String STROKE_COLOR = "StrokeColor";

    public static final String UPLOAD_BG_IMG = "上传背景";

    /**
     * Created lazily by instance(); the synchronized method keeps concurrent first calls from
     * creating two instances.
     */
    private static VideoAddSubtitlesSetting mSelf;

    private VideoAddSubtitlesSetting() {

    }

    public static synchronized VideoAddSubtitlesSetting instance() {
        if (mSelf == null) {
            mSelf = new VideoAddSubtitlesSetting();
        }
        return mSelf;
    }



    /**
     * This default has no leading '#', unlike the "#FFFFFF" font color default, so code that reads
     * both colors sees two formats.
     */
    public String getStrokeColor() {
        return (String) SPUtils.get(STROKE_COLOR, "000000");
    }

    /**
     * The float cast relies on setStrokeWidth storing a float; the default is 0.1f.
     */
    public float getStrokeWidth() {
        return (float) SPUtils.get(STROKE_WIDTH, 0.1f);
    }

    public int getVideoAddSubtitlesAnimation() {
        return (int) SPUtils.get(VIDEO_ADDSUBTITLES_FONT_ANIMATION, 0);
    }

    public String getVideoAddSubtitlesFontCode() {
        return (String) SPUtils.get(VIDEO_ADDSUBTITLES_FONT_CODE, "10001");
    }

    public String getVideoAddSubtitlesFontColor() {
        return (String) SPUtils.get(VIDEO_ADDSUBTITLES_FONT_COLOR, "#FFFFFF");
    }

    public String getVideoAddSubtitlesFontName() {
        return (String) SPUtils.get(VIDEO_ADDSUBTITLES_FONT_NAME, "宋体");
    }

    public String getVideoAddSubtitlesFontOutline() {
        // An empty string is returned when no outline has been stored.
        return (String) SPUtils.get(VIDEO_ADDSUBTITLES_FONT_OUTLINE, "");
    }

    public int getVideoAddSubtitlesFontSize() {
        return (int) SPUtils.get(VIDEO_ADDSUBTITLES_FONT_SIZE, 35);
    }

    public SubTitlesStyle getVideoAddSubtitlesFontStyle() {
        // A new SubTitlesStyle is built on every call, even when a stored style exists, because
        // the default argument is evaluated before SPUtils.get runs.
        return (SubTitlesStyle) SPUtils.get(VIDEO_ADDSUBTITLES_FONT_STYLE, new SubTitlesStyle());
    }

    public int getVideoAddSubtitlesPosition() {
        // The default position is 70 when none has been stored.
        return (int) SPUtils.get(VIDEO_ADDSUBTITLES_FONT_POSITION, 70);
    }


    /**
     * No validation is done, so any string, including null, is stored as given.
     */
    public void setStrokeColor(String color) {
        SPUtils.put(STROKE_COLOR,color);
    }

    public void setStrokeWidth(float width) {
        LogUtils.d("TAG", "setStrokeWidth: " + width);
        SPUtils.put(STROKE_WIDTH, width);
    }

    public void setVideoAddSubtitlesAnimation(int animation) {
        SPUtils.put(VIDEO_ADDSUBTITLES_FONT_ANIMATION, animation);
    }

    public void setVideoAddSubtitlesFontCode(String fontCode) {
        SPUtils.put(VIDEO_ADDSUBTITLES_FONT_CODE, fontCode);
    }

    public void setVideoAddSubtitlesFontColor(String color) {
        SPUtils.put(VIDEO_ADDSUBTITLES_FONT_COLOR, color);
    }

    public void setVideoAddSubtitlesFontName(String fontName) {
        SPUtils.put(VIDEO_ADDSUBTITLES_FONT_NAME, fontName);

    }

    public void setVideoAddSubtitlesFontOutline(String fontOutline) {
        SPUtils.put(VIDEO_ADDSUBTITLES_FONT_OUTLINE, fontOutline);
    }

    /**
     * Any int is accepted, so a value such as -1 is stored and later returned by the getter as is.
     */
    public void setVideoAddSubtitlesFontSize(int size) {
        SPUtils.put(VIDEO_ADDSUBTITLES_FONT_SIZE, size);
    }

    /**
     * The object is stored as given, and getVideoAddSubtitlesFontStyle casts it back to
     * SubTitlesStyle.
     */
    public void setVideoAddSubtitlesFontStyle(SubTitlesStyle style) {
        SPUtils.put(VIDEO_ADDSUBTITLES_FONT_STYLE,style);
    }

    public void setVideoAddSubtitlesPosition(int position) {
        SPUtils.put(VIDEO_ADDSUBTITLES_FONT_POSITION, position);
    }
}
