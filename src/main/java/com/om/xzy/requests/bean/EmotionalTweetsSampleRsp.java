/*
 * Both data and its list stay null unless they are set, so reading the samples needs a null check
 * at each level.
 */
package com.om.xzy.requests.bean;

import java.util.List;

/** Answer of request 1227: data.list holds the samples. */
public class EmotionalTweetsSampleRsp {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<EmotionalTweetsSampleItem> list;

        public List<EmotionalTweetsSampleItem> getList() {
            return list;
        }
    }
}
