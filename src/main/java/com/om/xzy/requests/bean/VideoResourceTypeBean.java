package com.om.xzy.requests.bean;

/**
 * A resource template type (tab) from 1254 / 1258.
 */
public class VideoResourceTypeBean {
    private String name;
    private String typeid;

    public String getName() {
        return name;
    }

    public String getTypeid() {
        return typeid;
    }
}
