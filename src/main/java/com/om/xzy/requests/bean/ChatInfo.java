package com.om.xzy.requests.bean;

import java.util.List;

/**
 * A chat answer: code, message and the nested data with its illegal texts.
 */
public class ChatInfo {
    public int code;
    public String message;
    public ChatInfo data;
    public List<String> illegalTexts;
    public List<String> results;
    public String outputContent;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }
}
