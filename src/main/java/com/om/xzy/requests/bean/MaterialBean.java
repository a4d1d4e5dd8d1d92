package com.om.xzy.requests.bean;

import java.io.Serializable;

/**
 * One material (template picture or video) of a materials list.
 */
public class MaterialBean implements Serializable {
    public String id;
    public String name;
    public String note;
    public String text;
    public String cover_url;
    public String template_url;
    public String work_path;

    public String getId() {
        return id;
    }
}
