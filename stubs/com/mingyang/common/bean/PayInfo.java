// Stand-in for com.mingyang.common's pay info: the fee and order number of the last order (none here).
package com.mingyang.common.bean;

public class PayInfo {

    private String fee;
    private String out_trade_no;

    public String getFee() { return fee; }
    public String getOut_trade_no() { return out_trade_no; }
}
