/*
 * Holds a single prompt name in a public field, read and written directly.
 */
package com.om.xzy.requests.bean;

public class IdeaPromptsItem {
    public String name;
}
