/*
 * Holds one picture work's ids, texts and URLs as strings, plus an int status. Because status is
 * primitive, an unfilled status reads 0, which the class comment lists as failed.
 */
package com.om.xzy.requests.bean;

/** A picture work: status 1 done, 2 making, 3 queued, 0 failed. */
public class Record2 {
    private String id, taskName, result, coverUrl, fcode, ctag, message;
    private int status;

    public String getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getResult() {
        return result;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getFcode() {
        return fcode;
    }

    public String getCtag() {
        return ctag;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
