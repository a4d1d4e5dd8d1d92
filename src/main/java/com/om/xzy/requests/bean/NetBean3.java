package com.om.xzy.requests.bean;

import java.util.List;

/**
 * A reply whose data is a list of resource types ("types").
 */
public class NetBean3<T> {
    private int code;
    private List<T> types;

    public int getCode() {
        return code;
    }

    public List<T> getTypes() {
        return types;
    }
}
