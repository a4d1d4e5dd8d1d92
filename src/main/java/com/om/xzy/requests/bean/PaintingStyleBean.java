package com.om.xzy.requests.bean;

public class PaintingStyleBean {
    private String styleId, title, url;

    public String getStyleId() {
        return styleId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
