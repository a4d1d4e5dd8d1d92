package com.om.xzy.requests.bean;

/** One chapter of a long-text outline: its title and what it should cover. */
public class LongTextCataBean {
    public String title;
    public String content;
}
