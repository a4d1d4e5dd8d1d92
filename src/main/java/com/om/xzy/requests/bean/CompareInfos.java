package com.om.xzy.requests.bean;

import java.io.Serializable;

/**
 * One result of the video-copy answer.
 */
public class CompareInfos implements Serializable {
    public String url;
    public String text;
}
