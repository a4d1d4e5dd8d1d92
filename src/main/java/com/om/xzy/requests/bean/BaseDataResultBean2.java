package com.om.xzy.requests.bean;

import java.util.List;

/** A page of records. */
public class BaseDataResultBean2<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
