/*
 * Models a category entry with type tags, text, links, creators, examples and nested sub-sorts;
 * isType filters entries by tag, and equality uses title plus content.
 */
package com.om.xzy.requests.bean;

import com.om.xzy.utils.StringUtil;

import java.util.List;
import java.util.Objects;

public class SortInfo {

    public String type;
    public String title;
    public String content;
    public String url;
    public String classpath;
    public String promptId;
    public List<CreaterInfo> creaters;
    public List<ExampleBean> example;
    public List<SortInfo> sorts;

    // type 可为逗号分隔的多个类型
    public boolean isType(String item) {
        // An empty item matches every entry, while an entry with an empty type matches no
        // non-empty item.
        if (StringUtil.isEmpty(item))
            return true;
        if (StringUtil.isEmpty(type))
            return false;

        // Splits on commas and compares each token exactly, without trimming, so type "a,b"
        // matches item "b" but "a, b" does not.
        String[] types = type.split(",");
        for (String s : types) {
            if (item.equals(s))
                return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SortInfo sortInfo = (SortInfo) obj;
        // Only title and content decide equality; type, url, classpath and the lists are ignored.
        return Objects.equals(title, sortInfo.title) && Objects.equals(content, sortInfo.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, content);
    }
}
