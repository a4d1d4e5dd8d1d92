/*
 * Holds a realId with its own code and msg as strings, read through getters.
 */
package com.om.xzy.requests.bean;

public class TWData {
    private String realId;
    private String code;
    private String msg;

    public String getRealId() {
        return realId;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
