/*
 * Mutable record of one download, shared by DownloadManager, DownloadWorker callbacks and the
 * Gson-saved lists in SizeStrategy. A new task starts Waiting with source Store.
 */
package com.om.xzy.download;

/**
 * 一个下载任务：地址、本地路径和进度
 */
public class DownloadTask {
    public enum DownloadState {
        Waiting, Downloading, Paused, Failed, Finished
    }

    /** 音乐来源：内置、在线曲库、本地 */
    public enum Source {
        Raw, Store, Local
    }

    public String id;
    public String url;
    public String path;
    public String name;
    public String type = "";
    public int category;
    public int score;
    public int size;
    public int duration;
    /**
     * Bytes expected in the finished file, or -1 when unknown.
     */
    public long total;
    public long downloaded;
    /**
     * Percent from 0 to 100, not a fraction.
     */
    public float progress;
    public DownloadState state = DownloadState.Waiting;
    public Source source = Source.Store;
    public int builtInFlag;
}
