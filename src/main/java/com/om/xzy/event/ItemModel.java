/*
 * A mutable holder for one named item; only name is set by the constructor, and the other fields
 * start as null or zero.
 */
package com.om.xzy.event;

public class ItemModel {
    public String name;
    public String label;
    public int width;
    public int height;
    public int duration;
    public String url;
    public String cover;
    public String path;
    public String text;

    public ItemModel(String name) {
        this.name = name;
    }
}
