/*
 * Wraps a list of type items, each a display name plus a type string.
 */
package com.om.xzy.manager.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播分类列表
 */
public class AnchorTypes {
    /**
     * Starts as an empty list, so getItems returns non-null unless the field is reassigned.
     */
    public List<Item> items = new ArrayList<>();

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        public String name;
        public String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
