/*
 * Holds one TTS work's text fields. getMp3worksPath joins CommonConfig.getWorksPath() directly to
 * mp3worksName and adds no separator.
 */
package com.om.xzy.manager.bean;

import com.om.xzy.utils.CommonConfig;

/**
 * 一条配音作品：标题、文本和作品目录下的 mp3 文件名
 */
public class TTSData {
    public String title;
    public String desc;
    public String text;
    public String mp3worksName;
    public boolean isVip;

    public String getMp3worksPath() {
        return CommonConfig.getWorksPath() + mp3worksName;
    }
}
