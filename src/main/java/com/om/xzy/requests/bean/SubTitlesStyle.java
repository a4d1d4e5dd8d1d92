/*
 * Holds one subtitle style as colour strings, a float stroke width, an icon and a selected flag.
 * It implements Serializable, so each field must stay serializable.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;

/**
 * 字幕样式：字色、描边色与宽度、高亮色、示意图
 */
public class SubTitlesStyle implements Serializable {
    /**
     * Colours are kept as strings, so their format is whatever the producer gives; nothing here
     * parses them.
     */
    private String fontColor;
    private String strokeColor;
    /**
     * strokeWidth has a getter but no setter, so it keeps whatever value the object was filled
     * with, or 0 if none.
     */
    private float strokeWidth;
    private String highlightingColor;
    private String icon;
    private boolean selected;

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public String getHighlightingColor() {
        return highlightingColor;
    }

    public void setHighlightingColor(String highlightingColor) {
        this.highlightingColor = highlightingColor;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
