/*
 * Carries three option lists: article types as ArticleTypeBean objects, and styles and readers as
 * plain strings. Each list is null until filled and has no setter.
 */
package com.om.xzy.requests.bean;

import java.util.List;

/** The rewrite setting lists of code 1018 "wirteSetting". */
public class MoreSetBean {
    private List<ArticleTypeBean> articleType;
    private List<String> style;
    private List<String> reader;

    public List<ArticleTypeBean> getArticleType() {
        return articleType;
    }

    public List<String> getStyle() {
        return style;
    }

    public List<String> getReader() {
        return reader;
    }
}
