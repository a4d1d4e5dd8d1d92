package com.om.xzy.requests.bean;

/** A parsed short-video link: where the clean video is and its size. */
public class VideoParseInfo {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;
        private String size;

        public String getUrl() {
            return url;
        }

        public String getSize() {
            return size;
        }
    }
}
