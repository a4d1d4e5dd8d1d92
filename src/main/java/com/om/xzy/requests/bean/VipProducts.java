/*
 * Read-only product record holding id, names, duration, quantity, subscription flag, original and
 * real price, and sales count. It implements Serializable.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;

/**
 * A VIP product or refuel pack from 10201.
 */
public class VipProducts implements Serializable {
    private String productid;
    private String productname;
    private String title;
    private int duration;
    private int quantity;
    /**
     * This is a boxed Integer, so getIssubscribe can return null when the field was never set, and
     * unboxing it then throws.
     */
    private Integer issubscribe;
    private String orginalprice;
    private String realprice;
    private String sellquantity;

    public String getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public int getQuantity() {
        return quantity;
    }

    public Integer getIssubscribe() {
        return issubscribe;
    }

    public String getOrginalprice() {
        return orginalprice;
    }

    public String getRealprice() {
        return realprice;
    }

    public String getSellquantity() {
        // Returns "0" instead of null when no sales count was set, so the value can be shown
        // directly.
        return sellquantity == null ? "0" : sellquantity;
    }
}
