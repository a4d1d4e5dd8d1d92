/*
 * Wraps the reply in a nested data object whose single field, linkurl, carries the resolved video
 * address.
 */
package com.om.xzy.requests.bean;

/**
 * 短视频链接解析结果：无水印视频地址
 */
public class VideoParseInfoRsp {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String linkurl;

        public String getLinkurl() {
            return linkurl;
        }
    }
}
