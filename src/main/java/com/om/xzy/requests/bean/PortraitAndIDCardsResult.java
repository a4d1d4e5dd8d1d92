/*
 * Holds a category name and its items. The list starts empty, so it is not null unless something
 * replaces it.
 */
package com.om.xzy.requests.bean;

import java.util.ArrayList;
import java.util.List;

/** One category of portrait or ID-photo templates. */
public class PortraitAndIDCardsResult {
    private String name;
    private List<PortraitAndIDCardsItem> list = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<PortraitAndIDCardsItem> getList() {
        return list;
    }
}
