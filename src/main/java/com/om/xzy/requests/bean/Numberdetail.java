package com.om.xzy.requests.bean;

import java.math.BigDecimal;

/**
 * One quota kind of the member rights: free and bought amounts, what is left, and its group.
 */
public class Numberdetail {
    private BigDecimal free;
    private BigDecimal remainingfree;
    private BigDecimal quantity;
    private BigDecimal remainingquantity;
    private BigDecimal oil;
    private int sellgroup;

    public BigDecimal getRemainingfree() {
        return remainingfree;
    }

    public BigDecimal getRemainingquantity() {
        return remainingquantity;
    }

    public BigDecimal getOil() {
        return oil;
    }

    public int getSellgroup() {
        return sellgroup;
    }
}
