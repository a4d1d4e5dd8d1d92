/*
 * color is read-only, while selected can be set but has no getter in this class.
 */
package com.om.xzy.requests.bean;

/**
 * 字幕描边色
 */
public class FontOutlineColor {
    private String color;
    private boolean selected;

    public String getColor() {
        return color;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
