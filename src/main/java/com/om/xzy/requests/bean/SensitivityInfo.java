/*
 * Uses one class for the response, its data entries, its hits and the hit positions, each nested
 * as a list of itself.
 */
package com.om.xzy.requests.bean;

import java.util.List;

/**
 * 敏感词信息.
 */
public class SensitivityInfo {
    public List<SensitivityInfo> data;
    public List<SensitivityInfo> hits;
    public int conclusionType;
    public int error_code;
    public String error_msg;
    public String keyword;
    public List<SensitivityInfo> wordHitPositions;
}
