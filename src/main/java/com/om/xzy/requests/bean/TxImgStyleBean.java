/*
 * Holds a style whose styleId is an int, unlike the string ids in Style.
 */
package com.om.xzy.requests.bean;

public class TxImgStyleBean {
    private int styleId;
    private String title, url;

    public int getStyleId() {
        return styleId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
