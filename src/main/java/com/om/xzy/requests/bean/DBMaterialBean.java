/*
 * A Room entity stored in the MaterialBean table, with public fields and plain accessors. The
 * string columns start as empty strings, so a new row holds no nulls until one is assigned.
 */
package com.om.xzy.requests.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table of the user's local materials (videos and pictures).
 */
@Entity(tableName = "MaterialBean")
public class DBMaterialBean {
    /**
     * Room generates this value on insert while it is 0. It is separate from the id field below.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int recordID;
    /**
     * Milliseconds at the moment the object is created, not at insert.
     */
    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();
    public int id;
    public String title = "";
    public String videourl = "";
    public String corverurl = "";
    public String localPath = "";
    /**
     * localUrl has a getter but no setter, so it is written through the field directly.
     */
    public String localUrl = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getCorverurl() {
        return corverurl;
    }

    public void setCorverurl(String corverurl) {
        this.corverurl = corverurl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
