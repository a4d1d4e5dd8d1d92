/*
 * Plain holder of a name, a time, a notice text and an int head value.
 */
package com.om.xzy.requests.bean;

public class EarnInfo {
    public String name;
    public String time;
    public String notice;
    public int head;

}
