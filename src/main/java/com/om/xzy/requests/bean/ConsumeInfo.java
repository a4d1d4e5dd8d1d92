/*
 * All fields are public. vipStatus takes its value from the key vipstatus through SerializedName.
 * End times come both as text and as nullable Long stamps, and the three lists share one entry
 * type.
 */
package com.om.xzy.requests.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member-rights answer (request 10006): VIP state, coins and the per-kind quota lists.
 */
public class ConsumeInfo {
    public String userid;
    public String userstatus;
    @SerializedName("vipstatus")
    public String vipStatus;
    public String coins;
    public String status;
    public String descinfo;
    public String vipendtime;
    public String svipendtime;
    public Long vipendtimeStamp;
    public Long svipendtimeStamp;
    public String svipDays;
    public List<Numberdetail> coinsdetail;
    public List<Numberdetail> numberdetail;
    public List<Numberdetail> timesdetail;
}
