package com.om.xzy.requests.bean;

/**
 * A reply with a typed data object.
 */
public class NetBean4<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
