package com.om.xzy.manager.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product of the charge (VIP purchase) list.
 */
public class ChargeInfo implements Serializable {
    @SerializedName("productid")
    private String productId;
    private String productname;
    private String title;
    private String price;
    private String realprice;
    private String duration;

    public String getProductId() {
        return productId;
    }
}
