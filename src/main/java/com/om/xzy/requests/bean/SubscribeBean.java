/*
 * Serializable record of one subscription entry, with every field a public string, including
 * quantity and fee.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;

public class SubscribeBean implements Serializable {
    public String title;
    public String appid;
    public String quantity;
    public String time;
    public String fee;
    public String id;
    public String status;
    public String deducttime;
}
