/*
 * A Serializable record of three strings with getters only, so it can be stored in a Bundle.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;

public class HbType implements Serializable {
    private String typeid, name, belongtype;

    public String getTypeid() {
        return typeid;
    }

    public String getName() {
        return name;
    }

    public String getBelongtype() {
        return belongtype;
    }
}
