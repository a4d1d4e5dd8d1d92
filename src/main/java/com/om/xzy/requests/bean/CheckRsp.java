/*
 * A bare answer: a string code and a msg, both read-only through getters.
 */
package com.om.xzy.requests.bean;

public class CheckRsp {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
