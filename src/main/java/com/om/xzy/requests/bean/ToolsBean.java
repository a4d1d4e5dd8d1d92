package com.om.xzy.requests.bean;

/**
 * An AI tool from request 1018 "secondCategory"; type is its category id.
 */
public class ToolsBean {
    public int type;
    public String name;
    public String subName;
    public String firstContent;

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }
}
