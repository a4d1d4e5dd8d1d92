package com.om.xzy.db.entity;

/**
 * One saved text (history or favorite) as the lists show it.
 */
public class RecordEntity {
    public int id;
    public long timeStamp;
    public String record;
}
