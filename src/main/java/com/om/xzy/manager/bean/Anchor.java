/*
 * Holds one anchor entry: a type string, an emotion flag and a nested AnchorDetail, which two
 * getters expose.
 */
package com.om.xzy.manager.bean;

/**
 * 一个配音主播：所属分类和详情
 */
public class Anchor {
    public String type;
    public boolean emotion;
    public AnchorDetail detail;

    public AnchorDetail getDetail() {
        return detail;
    }

    public boolean isEmotion() {
        return emotion;
    }
}
