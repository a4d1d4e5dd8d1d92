package com.om.xzy.requests.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A VIP coupon; times are Unix seconds. The coupon request answers with the list "coupo".
 */
public class CouponInfos implements Serializable {
    public String id;
    public String price;
    public String desc;
    public String start_time;
    public String end_time;
    /** Expiry date, "yyyy-MM-dd HH:mm:ss". */
    public String endtime;
    public List<CouponInfos> coupo;

    /** Turns millisecond times into seconds. */
    public void normalizeTimeUnits() {
        start_time = toSeconds(start_time);
        end_time = toSeconds(end_time);
    }

    private static String toSeconds(String time) {
        return time != null && time.length() > 10 ? time.substring(0, time.length() - 3) : time;
    }
}
