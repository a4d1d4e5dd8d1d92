package com.om.xzy.requests.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.ColumnInfo;

/**
 * Room table of favorites. recordID is 0 until insert, when Room generates it.
 */
@Entity(tableName = "FavoriteRecords")
public class FavoriteRecords {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int recordID;
    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();
    @ColumnInfo(name = "record")
    public String record = "";
}
