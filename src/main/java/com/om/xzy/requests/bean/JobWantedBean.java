package com.om.xzy.requests.bean;

/**
 * A job-seeking prompt from request 1018 "jobSearch".
 */
public class JobWantedBean {
    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
