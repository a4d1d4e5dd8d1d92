/*
 * Reply wrapper whose data field is the list of offered VIP products.
 */
package com.om.xzy.requests.bean;

import java.util.List;

/**
 * Reply of 10201: the products.
 */
public class VipProductRsp {
    private List<VipProducts> data;

    public List<VipProducts> getData() {
        return data;
    }
}
