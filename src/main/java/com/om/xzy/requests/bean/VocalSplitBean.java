/*
 * One split result. The same class also serves as the reply wrapper through code and a nested
 * data.
 */
package com.om.xzy.requests.bean;

import java.io.Serializable;

/**
 * 人声分离结果：原链接、人声、伴奏；接口返回时外层为 code + data
 */
public class VocalSplitBean implements Serializable {
    public String code;
    public VocalSplitBean data;
    public String url;
    public String voiceUrl;
    public String noVoiceUrl;
}
