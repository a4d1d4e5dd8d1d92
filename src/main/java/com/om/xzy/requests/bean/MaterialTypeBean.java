/*
 * Holds one material category's id and name as strings, read through getters.
 */
package com.om.xzy.requests.bean;

/**
 * 素材分类（1206）
 */
public class MaterialTypeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
