package com.om.xzy.db.model;

/**
 * One row of a records query: id, time and text.
 */
public class FavoriteRecordItem {
    public long recordID;
    public long timeStamp;
    public String record;
}
