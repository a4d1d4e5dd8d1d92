/*
 * Bean with private fields and plain getters and setters for a cover, a description, music, a
 * picture list, a play address and an int type.
 */
package com.om.xzy.requests.bean;

import java.util.List;

public class ExtractCopyDataInfo {
    private String cover;
    private String desc;
    private String music;
    private List<String> pics;
    private String playAddr;
    /**
     * type stays 0 and pics stays null until their setters are called.
     */
    private int type;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public void setPlayAddr(String playAddr) {
        this.playAddr = playAddr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
