package com.om.xzy.requests.bean;

/**
 * A tool category from request 1018 "firstCategory".
 */
public class ToolsTypeBean {
    public int id;
    public String name;
    public boolean selected;
}
