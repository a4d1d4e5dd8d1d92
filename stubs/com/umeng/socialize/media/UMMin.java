// Stand-in for Umeng socialize's UMMin: a WeChat mini-program page to share.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private final String webpageUrl;
    private String path;
    private String userName;

    public UMMin(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
