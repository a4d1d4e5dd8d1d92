package com.om.xzy.manager.bean;

import java.io.Serializable;

/**
 * One record of collected personal information.
 */
public class PersonalInfo implements Serializable {
    public String content;
    public String time;
    public String timestamp;
}
