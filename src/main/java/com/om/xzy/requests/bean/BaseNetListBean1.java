package com.om.xzy.requests.bean;

import java.util.ArrayList;

/** A list answer whose data is the list itself. */
public class BaseNetListBean1<T> {
    private int code;
    private String msg;
    private ArrayList<T> data;

    public ArrayList<T> getData() {
        return data;
    }
}
