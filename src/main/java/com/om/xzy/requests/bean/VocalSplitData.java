/*
 * Wraps the history list, with one VocalSplitBean per past separation.
 */
package com.om.xzy.requests.bean;

import java.util.List;

/**
 * 分离历史列表
 */
public class VocalSplitData {
    public List<VocalSplitBean> data;
}
