package com.om.xzy.requests.bean;

import java.io.Serializable;
import java.util.List;

/** A scenario of the rewrite settings (code 1018 "articleType") with its article types. */
public class ArticleTypeBean implements Serializable {
    private String name;
    private List<String> list;

    public String getName() {
        return name;
    }

    public List<String> getList() {
        return list;
    }
}
