package com.om.xzy.requests.bean;

/**
 * Invite income summary; for the invoice status call, data is the bill's invoice.
 */
public class InviteInfo {
    public String inviteNum;
    public String cash;
    public String totalCash;
    public Bills.HistoryBean data;
}
