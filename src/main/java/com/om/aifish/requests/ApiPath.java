/*
 * Maps each API area to its relative path; getPath and getUrl return the same string, with no base
 * URL or query added.
 */
package com.om.aifish.requests;

public enum ApiPath {
    PRODUCT("/biz/product"),
    RIGHTS("/biz/rights"),
    BASE_API("/biz/base/api"),
    PAY_API("/biz/pay/api"),
    RESOURCE_OLD_API("/resource/old/api"),
    RESOURCE_AI("/resource/ai"),
    BASE_TRANS("/biz/old/api"),
    TUI_WEN_TTS("/tuiwen/tts/api/"),
    I2V_API("/unified-video/api"),
    BASE("/biz/base");

    private final String path;

    ApiPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return path;
    }
}
