/*
 * Represents one chat message with a role and content, plus an avatar URL and a sensitive-words
 * flag used for display.
 */
package com.om.xzy.requests.bean;

import java.util.Objects;

/**
 * Stream 消息体.
 */
public class StreamInfo  {

    /**
     * Preset role strings for the constructor; role is not checked against them, so any string is
     * accepted.
     */
    public static final String USER = "user";
    public static final String ASSISTANT = "assistant";
    public static final String load = "load";

    private String role;
    private String content;

    private String avatarURL =""; // 头像url, load数据的头像
    private boolean isSensitiveWords = false; // 是否问题是敏感词

    /**
     * content stays null until setContent is called.
     */
    public StreamInfo(String role) {
        this.role = role;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isSensitiveWords() {
        return isSensitiveWords;
    }

    public void setSensitiveWords(boolean sensitiveWords) {
        isSensitiveWords = sensitiveWords;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        StreamInfo that = (StreamInfo) obj;
        // Equality uses content and role only, so two messages that differ only in avatar or
        // sensitivity flag are equal; hashCode uses the same two fields.
        return Objects.equals(content, that.content) && Objects.equals(role, that.role);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, role);
    }
}
