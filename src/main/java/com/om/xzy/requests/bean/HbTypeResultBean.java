/*
 * types starts as an empty ArrayList, so a new instance returns an empty list rather than null.
 */
package com.om.xzy.requests.bean;

import java.util.ArrayList;
import java.util.List;

public class HbTypeResultBean {
    private List<HbType> types = new ArrayList<>();

    public List<HbType> getTypes() {
        return types;
    }
}
