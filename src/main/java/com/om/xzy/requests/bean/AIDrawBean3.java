package com.om.xzy.requests.bean;

/** A picture task's answer: code "0" and the picture URLs, comma-separated. */
public class AIDrawBean3 {
    private String code, msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String imgurl;
    }
}
