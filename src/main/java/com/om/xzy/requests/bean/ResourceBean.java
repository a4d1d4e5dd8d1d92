package com.om.xzy.requests.bean;

import java.util.List;

/**
 * One page of resources.
 */
public class ResourceBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
