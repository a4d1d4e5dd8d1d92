package com.om.xzy.manager.bean;

/**
 * A local ban record of a user: how often it was hit and whether it is in force ("1").
 */
public class BanInfo {
    public String userid;
    public String number;
    public String state = "0";
}
