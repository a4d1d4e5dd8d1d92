package com.om.xzy.requests.bean;

/**
 * An image-censor answer; conclusion is "合规" when the image may be used.
 */
public class ImgCensor {
    public String conclusion;
}
