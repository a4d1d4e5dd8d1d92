/*
 * Serializable example entry; the examples field holds child entries of the same type, forming a
 * tree.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;
import java.util.List;

public class ExampleBean implements Serializable {
    public String title;//标题
    public String subtitle;//副标题
    public String content;//内容
    public String exampleUrl;//示例地址
    public List<ExampleBean> examples;
    public int type;//类型
    public int promptIndex;//提示词索引
    public int infoIndex;
    public String degree;
    public String size;
}
