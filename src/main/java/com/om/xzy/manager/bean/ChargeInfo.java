/*
 * Serializable product record filled by Gson. Two fields take their JSON keys from @SerializedName
 * and the rest match by field name; prices stay strings.
 */
package com.om.xzy.manager.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product of the charge (VIP purchase) list.
 */
public class ChargeInfo implements Serializable {
    @SerializedName("productid")
    private String productId;
    /**
     * Has no getter, so it is only reachable through serialization.
     */
    private String productname;
    private String title;
    private String price;
    /**
     * Read from the JSON key realprice, not from promotionPrice.
     */
    @SerializedName("realprice")
    private String promotionPrice;
    /** Length in months. */
    private String quantity;

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getQuantity() {
        return quantity;
    }
}
