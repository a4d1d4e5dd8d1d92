package com.om.xzy.requests.bean;

/**
 * A WeChat pay order as created by the backend.
 */
public class WXPayData {
    private String outtradeno;

    public String getOuttradeno() {
        return outtradeno;
    }
}
