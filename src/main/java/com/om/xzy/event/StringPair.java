/*
 * Holds two strings fixed at construction; there are no setters, and neither value is checked for
 * null.
 */
package com.om.xzy.event;

public class StringPair {
    private String first;
    private String second;
    public StringPair(String f, String s) {
        first = f;
        second = s;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
