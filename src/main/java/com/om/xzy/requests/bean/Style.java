/*
 * Holds a style's string id, title and picture URL, plus a selected flag that starts false and is
 * the only field with a setter.
 */
package com.om.xzy.requests.bean;

/** A poster style: its id, name and sample picture. */
public class Style {
    private String styleId, title, url;
    private boolean selected;

    public String getStyleId() {
        return styleId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
