/*
 * Reply of a pay-order request. Only the WXPayData body is exposed through a getter.
 */
package com.om.xzy.requests.bean;

public class WXPayRsp {
    private String code;
    private String msg;
    private WXPayData data;

    public WXPayData getData() {
        return data;
    }
}
