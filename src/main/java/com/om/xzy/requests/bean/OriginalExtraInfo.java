package com.om.xzy.requests.bean;

/** One extra rewrite function button: its text and whether it is picked. */
public class OriginalExtraInfo {
    private String extraText;
    private boolean select;

    public String getExtraText() {
        return extraText;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
