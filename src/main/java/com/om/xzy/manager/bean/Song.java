package com.om.xzy.manager.bean;

/**
 * One row of the local music database (SongDao).
 */
public class Song {
    public int ID;
    public String singer;
    public String name;
    public String path;
    public String pathUrl;
    public int duration;
    public long size;
}
