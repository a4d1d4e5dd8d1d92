/*
 * Wraps one page of Record2 works in a BaseDataResultBean2 under data.
 */
package com.om.xzy.requests.bean;

public class PhotoPageListRsp2 {
    private BaseDataResultBean2<Record2> data;

    public BaseDataResultBean2<Record2> getData() {
        return data;
    }
}
