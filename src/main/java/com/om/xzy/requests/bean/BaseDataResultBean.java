package com.om.xzy.requests.bean;

import java.util.List;

/** The data of a paged list answer: record is the page, prefixUrl the file host. */
public class BaseDataResultBean<T> {
    private List<T> record;
    private String prefixUrl;

    public List<T> getRecord() {
        return record;
    }

    public String getPrefixUrl() {
        return prefixUrl;
    }
}
