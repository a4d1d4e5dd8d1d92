/*
 * Wraps a reply's code and message together with a raw Gson JsonElement payload.
 */
package com.om.xzy.requests.bean;

import com.google.gson.JsonElement;

public class NetBean {
    private String code;
    private String msg;
    private JsonElement data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * A JSON string "abc" comes back as abc without quotes; objects and arrays come back as their
     * JSON text.
     */
    public String getData() {
        return data == null ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
