package com.om.xzy.utils;

/**
 * v9.1 流式接口的请求体加密
 */
public class CryptoHelper {

    public static final CryptoHelper INSTANCE = new CryptoHelper();

    public String encrypt(String json, String cmd, String app, String timestamp) {
        return Base64DES.encrypt2(json, cmd);
    }
}
