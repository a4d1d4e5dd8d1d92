/*
 * Holds one points record's text, time, type and amount. recordtype and quantity are primitive
 * ints, so unfilled values read 0.
 */
package com.om.xzy.requests.bean;

/**
 * A points record (10093): recordtype 201 spent, 104 adjusted, others gained.
 */
public class Record {
    private String desc;
    private String timeformat;
    private int recordtype;
    private int quantity;

    public String getDesc() {
        return desc;
    }

    public String getTimeformat() {
        return timeformat;
    }

    public int getRecordtype() {
        return recordtype;
    }

    public int getQuantity() {
        return quantity;
    }
}
