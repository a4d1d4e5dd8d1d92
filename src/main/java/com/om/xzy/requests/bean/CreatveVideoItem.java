package com.om.xzy.requests.bean;

import java.io.Serializable;

/**
 * One creative-video template (request 1237): name, cover, sample video, tags and the picture the user put in.
 */
public class CreatveVideoItem implements Serializable {
    public String id;
    public String name;
    public String coverurl;
    public String videourl;
    public String prompt;
    public String templateid;
    public String belongtype;
    public String switchtype;
    public String isnew;
    public String ishot;
    public String videoresolution = "";
    public String status;
    public String picPath;
    public String picUrl;
}
