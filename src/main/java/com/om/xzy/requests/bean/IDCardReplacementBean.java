/*
 * Models a two-level tree of outfits: data holds Category entries, each with a name and a list of
 * Item entries carrying a name and cove_url. Both lists start empty, and no field has a setter.
 */
package com.om.xzy.requests.bean;

import java.util.ArrayList;
import java.util.List;

/** Outfit categories for ID photos, each with its outfits. */
public class IDCardReplacementBean {
    private List<Category> data = new ArrayList<>();

    public List<Category> getData() {
        return data;
    }

    public static class Category {
        private String name;
        private List<Item> list = new ArrayList<>();

        public String getName() {
            return name;
        }

        public List<Item> getList() {
            return list;
        }
    }

    public static class Item {
        private String name, cove_url;

        public String getName() {
            return name;
        }

        public String getCove_url() {
            return cove_url;
        }
    }
}
