/*
 * The font fields are read-only from outside. selected is the one value callers can change, and it
 * starts false for a new instance.
 */
package com.om.xzy.requests.bean;

/**
 * 字幕字体：编码、显示名、字体名、字体文件与预览图
 */
public class FontBean {
    private String code;
    private String name;
    private String fontName;
    private String fontUrl;
    private String previewUrl;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
