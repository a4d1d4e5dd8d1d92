package com.om.xzy.requests.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table of saved texts. recordID is 0 until insert, when Room generates it.
 */
@Entity(tableName = "HistoryRecords")
public class HistoryRecords {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int recordID;
    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();
    @ColumnInfo(name = "record")
    public String record = "";
}
