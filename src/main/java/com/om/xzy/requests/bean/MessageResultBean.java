package com.om.xzy.requests.bean;

/** The "msg" of a refused chat answer when it is itself JSON: the text to show in "result". */
public class MessageResultBean {
    private String result;

    public String getResult() {
        return result;
    }
}
