package com.om.xzy.requests.bean;

import java.util.List;

/** A page of AI-video tool works (request 17005). */
public class CreativeVideoResultBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
