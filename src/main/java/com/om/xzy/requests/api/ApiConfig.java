/*
 * Holds the process-wide request settings in static state. setBaseUrl derives the biz, chat and
 * tuiwen endpoints from one base address, and getClient hands out one shared OkHttpClient.
 * buildCommonParams builds a fresh map of device and user fields for each request, and getCommand
 * maps numeric request codes to command names. The static block sets the base address before it
 * fills the code table. setBaseUrl can be called again later, and the shared client does not
 * depend on the address.
 */
package com.om.xzy.requests.api;

import com.om.app.AppBuildConfig;
import com.om.app.DeviceInfo;
import com.om.xzy.db.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 接口配置：唯一的服务地址、公共参数、命令名
 */
public class ApiConfig {

    /** 服务地址，默认取系统属性 app.baseUrl；启动和测试用 setBaseUrl 指向本机服务 */
    public static String BASE_URL;
    /**
     * setBaseUrl rebuilds these three fields, so code that read one of them earlier keeps the old
     * value.
     */
    public static String commonUrl;
    public static String streamUrl;
    public static String ttsUrl;

    private static OkHttpClient client;

    private static final Map<String, String> CMD_NAMES = new HashMap<>();

    static {
        setBaseUrl(System.getProperty("app.baseUrl", "http://127.0.0.1:8080"));
        // The array holds code and name pairs, and the loop below needs an even length. Codes 1012
        // and 14012 both map to bdStream.
        String[] names = {"1012", "bdStream", "1016", "freeTimes", "1018", "getConfig", "1032", "removeWatermark",
                "1046", "pptGenerateFile", "1047", "listPptTemplate", "1048", "editPptInfo", "1053", "getTransResult",
                "1054", "videoTrans", "1060", "editOutline", "1072", "collectionPptList", "1092", "downLmRecord",
                "1095", "lmDrawRecord", "1113", "aigcText", "14012", "bdStream", "14013", "bdStreamNew",
                "14019", "pseudoMaxBd", "14020", "pseudoBd", "14038", "magicChatStream", "14078", "longTextCont",
                "14079", "articleIll", "14091", "longTextCataStream"};
        for (int i = 0; i < names.length; i += 2) {
            CMD_NAMES.put(names[i], names[i + 1]);
        }
    }

    public static void setBaseUrl(String url) {
        BASE_URL = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        commonUrl = BASE_URL + "/biz/";
        streamUrl = BASE_URL + "/chat/";
        ttsUrl = BASE_URL + "/tuiwen/";
    }

    public static OkHttpClient createClient() {
        // OkHttp runs application interceptors in the order they are added, so the header
        // interceptor sees the request before the encrypt interceptor does.
        return new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new DataEncryptInterceptor())
                .build();
    }

    /**
     * Builds the shared client lazily, once. The method is synchronized so that two threads cannot
     * both create a client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = createClient();
        }
        return client;
    }

    /**
     * Returns a new map on each call, so callers can add keys freely. The user id and session id
     * are read at the time of the call.
     */
    public static Map<String, Object> buildCommonParams() {
        DeviceInfo device = DeviceInfo.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("appid", "aifish");
        map.put("userid", UserInfo.userId);
        map.put("sid", UserInfo.sessionId);
        map.put("deviceid", device.deviceId);
        map.put("ua", device.userAgent);
        map.put("version", AppBuildConfig.versionName);
        map.put("apiVersion", "2");
        map.put("osid", "and");
        map.put("lg", "zh_hans");
        map.put("df", AppBuildConfig.channel);
        map.put("pid", "mix");
        map.put("sha1", DeviceInfo.appSha1);
        return map;
    }

    public static Map<String, Object> getBaseParams() {
        return buildCommonParams();
    }

    public static Map<String, Object> getBase() {
        return buildCommonParams();
    }

    /**
     * An unknown code gets a "c" prefix: "1018" gives "getConfig", while "9999" gives "c9999".
     */
    public static String getCommand(String code) {
        String name = CMD_NAMES.get(code);
        return name != null ? name : "c" + code;
    }

    public static String getCmdName(String code) {
        return getCommand(code);
    }

    public static String getTaskName(String code) {
        return getCommand(code);
    }

    public static String getApiName(String code) {
        return getCommand(code);
    }
}
