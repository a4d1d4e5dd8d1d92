package com.om.xzy.requests.bean;

/**
 * Reply of 1208: whether the user is on the promotion blacklist.
 */
public class PromotionShowStatusRsp {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String inblacklist;

        public String getInblacklist() {
            return inblacklist;
        }
    }
}
