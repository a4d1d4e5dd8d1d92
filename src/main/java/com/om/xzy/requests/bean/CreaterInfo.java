package com.om.xzy.requests.bean;

import java.io.Serializable;

/**
 * One field of a writing template form: a text input (with a number or length limit) or, when
 * infos is set, a table of options. key names it in the conditions map, promptIndex in the list.
 */
public class CreaterInfo implements Serializable {
    public String title;
    public String hintStr;
    public String key;
    public String isvaild;
    public String[] infos;
    public int type;
    public int inputHeight;
    public int limit;
    public int promptIndex;
    public boolean isNumber;
    public boolean isLimitNumber;
    public boolean isShowStar;
}
