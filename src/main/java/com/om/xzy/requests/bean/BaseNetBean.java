/*
 * A generic answer envelope: code and msg are strings, and data is typed by T at each use.
 */
package com.om.xzy.requests.bean;

public class BaseNetBean<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
