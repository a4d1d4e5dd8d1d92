/*
 * A Room entity for the MusicInfo table. recordID is generated on insert, timeStamp records the
 * creation time in milliseconds, and name, url and localPath start as empty strings.
 */
package com.om.xzy.requests.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table of the user's music.
 */
@Entity(tableName = "MusicInfo")
public class DBMusicInfo {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int recordID;
    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();
    public String name = "";
    public String url = "";
    public String localPath = "";
}
