/*
 * Pairs a result string with a list of flagged texts; neither has a setter, and both start null.
 */
package com.om.xzy.requests.bean;

import java.util.List;

public class IllegalBean {
    private List<String> illegalTexts;
    private String result;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }

    public String getResult() {
        return result;
    }
}
