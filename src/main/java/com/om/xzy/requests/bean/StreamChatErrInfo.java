/*
 * Holds an int code, a message and nested data whose results is a list of strings. data and
 * results stay null when absent.
 */
package com.om.xzy.requests.bean;

import java.util.List;

/** A streamed reply in the older {code, message, data.results} shape. */
public class StreamChatErrInfo {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> results;

        public List<String> getResults() {
            return results;
        }
    }
}
