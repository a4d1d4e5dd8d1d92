/*
 * A read-only role record. orderNum is an int, so a value that is never set reads as 0.
 */
package com.om.xzy.requests.bean;

/**
 * A chat role from request 1018 "chatRole".
 */
public class AIConversation {
    private String name;
    private String desc;
    private String avatarUrl = "";
    private int orderNum;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Never returns null: a null avatarUrl comes back as an empty string.
     */
    public String getAvatarUrl() {
        return avatarUrl == null ? "" : avatarUrl;
    }

    public int getOrderNum() {
        return orderNum;
    }
}
