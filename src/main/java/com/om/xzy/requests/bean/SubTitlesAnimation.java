/*
 * Holds one subtitle animation built by its constructor. id, title and imgUrl are final, so only
 * selected changes afterwards, which lets a list toggle picks without rebuilding its items.
 */
package com.om.xzy.requests.bean;

/**
 * 字幕动画：编号、名称、示意图（png/gif）
 */
public class SubTitlesAnimation {
    private final int id;
    private boolean selected;
    private final String title;
    private final String imgUrl;

    public SubTitlesAnimation(int id, boolean selected, String title, String imgUrl) {
        this.id = id;
        this.selected = selected;
        this.title = title;
        this.imgUrl = imgUrl;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Sets the flag on this item only; clearing the flags of other items is left to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
