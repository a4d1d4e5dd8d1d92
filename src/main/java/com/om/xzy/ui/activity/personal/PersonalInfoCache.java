/*
 * Stores and loads lists of PersonalInfo entries under string keys in Hawk, encrypted and backed
 * by SharedPreferences. Callers obtain the shared instance through getInstance, whose construction
 * captures the application context. Every read or write first calls ensureHawkInit, which builds
 * Hawk on first use with that context. The public static strings pair display labels with the keys
 * the lists are saved under.
 */
package com.om.xzy.ui.activity.personal;

import android.content.Context;

import com.om.app.OmiApplication;
import com.om.xzy.manager.bean.PersonalInfo;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoCache {

    // display labels and the Hawk keys of the personal info lists
    public static String PHONE_LOGIN_LABEL = "手机号登录";
    public static String USERINFO_PHONE_KEY = "userinfo_phone";

    public static String APP_INSTALL_LABEL = "App安装信息";
    public static String PACKAGE_INFO_KEY = "package_info";
    /**
     * OAID_ALT_KEY and OAID_KEY hold the same string, as do the SN and AndroidID pairs, so either
     * name addresses one stored entry.
     */
    public static String OAID_ALT_KEY = "OAID";
    public static String OAID_KEY = "OAID";
    public static String SN_ALT_KEY = "SN";
    public static String SN_KEY = "SN";
    public static String ANDROID_ID_ALT_KEY = "AndroidID";
    public static String ANDROID_ID_KEY = "AndroidID";
    public static String HARDWARE_MODEL_LABEL = "硬件型号(Model)";
    public static String MODEL_KEY = "model";
    public static String BRAND_KEY = "brand";
    public static String OS_VERSION_LABEL = "操作系统版本";
    public static String SYSTEM_VERSION_KEY = "system_version";
    public static String SYSTEM_LOG_LABEL = "系统日志";
    public static String SYSTEM_LOG_KEY = "system_log";

    public static String CLIPBOARD_LABEL = "剪切板";
    public static String CLIPBOARD_KEY = "clipboard";
    public static String THIRD_PARTY_LOGIN_LABEL = "三方登录";
    public static String USERINFO_THIRD_KEY = "userinfo_third";

    public static String RESOLUTION_LABEL = "分辨率";
    public static String SCREEN_DISPLAY_KEY = "screen_display";
    public static String LOGIN_IP_LABEL = "登录IP信息";
    public static String IP_INFO_KEY = "ip_info";
    public static String OPERATOR_LABEL = "运营商";
    public static String WIFI_STATUS_KEY = "wifi_status";

    private static PersonalInfoCache instance;
    /**
     * This is static, so each construction replaces it. ensureHawkInit depends on it being set
     * before Hawk is first built.
     */
    private static Context appContext;

    public PersonalInfoCache(){
        appContext= OmiApplication.getInstance();
    }

    public static PersonalInfoCache getInstance(){
        if(instance == null){
            // Double-checked lock: only the first caller that gets past the null check while
            // holding the lock creates the instance.
            synchronized (PersonalInfoCache.class) {
                if (instance == null) {
                    instance = new PersonalInfoCache();
                }
            }
        }

        return instance;
    }

    public List<PersonalInfo> getPersonalInfos(String key){
        ensureHawkInit();
        // A missing key yields a new empty list rather than null. A stored value is returned as
        // whatever Hawk deserializes, cast to the list type without a check.
        if(Hawk.contains(key))
            return Hawk.get(key);
        else
            return new ArrayList<>();
    }

    public void savePersonalInfos(String key, List<PersonalInfo> personalInfos){
        ensureHawkInit();
        // Replaces any list already stored under the key.
        Hawk.put(key,personalInfos);
    }

    public void ensureHawkInit(){
        // The build runs only while Hawk is not built, so these settings apply once per process
        // and later calls skip them.
        if(!Hawk.isBuilt()){
            Hawk.init(appContext)
                    .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                    .setStorage(HawkBuilder.newSharedPrefStorage(appContext))
                    .setLogLevel(LogLevel.NONE).build();
        }
    }
}
