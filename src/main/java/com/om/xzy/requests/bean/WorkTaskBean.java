/*
 * Holds a task's state: an int code, a message and a Data block with picture, audio and subtitle
 * URLs. There are no setters. Values come from deserialization or from the constructor, which
 * WorkTaskBean2 calls after parsing its text code into an int.
 */
package com.om.xzy.requests.bean;

/** State of a video generation task (request 1028): message tells done/failed, data the result URLs. */
public class WorkTaskBean {
    private int code;
    private String message;
    private Data data;

    public WorkTaskBean(int code, String message, Data data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Read-only result URLs. Any of them stays null when not provided.
     */
    public static class Data {
        private String picUrl, mp3Url, srtUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public String getMp3Url() {
            return mp3Url;
        }

        public String getSrtUrl() {
            return srtUrl;
        }
    }
}
