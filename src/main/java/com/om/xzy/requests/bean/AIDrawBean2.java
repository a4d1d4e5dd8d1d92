/*
 * An answer with a code, a msg read through getMessage, and data carrying the results and ctag
 * strings. Every getter returns its field unchanged.
 */
package com.om.xzy.requests.bean;

public class AIDrawBean2 {
    private String code, msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String results, ctag;

        public String getResults() {
            return results;
        }

        public String getCtag() {
            return ctag;
        }
    }
}
