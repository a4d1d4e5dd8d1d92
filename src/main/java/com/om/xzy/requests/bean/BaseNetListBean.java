package com.om.xzy.requests.bean;

import java.util.List;

/** A paged list answer: data.record is the page, data.prefixUrl the file host. */
public class BaseNetListBean<T> {
    private int code;
    private String msg, result;
    private List<String> illegalTexts;
    private BaseDataResultBean<T> data;

    public int getCode() {
        return code;
    }

    public BaseDataResultBean<T> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }
}
