/*
 * Wraps a string code and msg around a TWData payload in data.
 */
package com.om.xzy.requests.bean;

public class TwRsp {
    private String code;
    private String msg;
    private TWData data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TWData getData() {
        return data;
    }
}
