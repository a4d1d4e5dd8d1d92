/*
 * Gathers device and app identity for requests: identifier, OS, language, version, a
 * pipe-separated user agent, the web view user agent and the install channel. It also keeps the
 * offset between local and server clocks. A single lazily created instance is shared, and
 * loadDeviceInfo must run before its public fields are read; until then they are null. Each load
 * also appends the device brand and model to the personal-info cache lists.
 */
package com.om.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.om.baseutils.text.DateUtils;
import com.om.xzy.db.UserInfo;
import com.om.xzy.manager.bean.PersonalInfo;
import com.om.xzy.ui.activity.personal.PersonalInfoCache;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.Utils;

import java.util.List;

public class DeviceInfo {

    /**
     * The application reads appSha1 into the base request config; both values are fixed and never
     * recomputed from the installed package.
     */
    public static final String signatureMd5 = "0fd8aacee5caff0c5779f4432c70ea47";
    public static final String appSha1 = "d576d7cd54b69d30e84d03a36f6fbf268d8d0940";

    public String deviceType;
    public String osId;
    public String webUserAgent;
    public String language;
    public String versionName;
    public String userAgent;
    public String deviceId;

    public String channel;
    /**
     * 距1970年1月1日的秒数
     */
    private long serverTime;

    /**
     * 当前时间与服务器时间的偏差
     */
    private long timeOffset;

    /**
     * Read from shared preferences once, when the single instance is constructed, so a token saved
     * later is not reflected here.
     */
    public String accessToken = (String) SPUtils.get("access_token", "");

    /**
     * Asks the package manager for this package's version name; if the lookup throws
     * NameNotFoundException, the trace is printed and null is returned.
     */
    private String getVersionName() {
        try {
            String pkName = OmiApplication.getInstance().getPackageName();
            String versionName = OmiApplication.getInstance().getPackageManager()
                    .getPackageInfo(pkName, 0).versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static DeviceInfo instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * 获取当前服务器时间（秒数）
     */
    public long getCurrentTimeSeconds() {
        // Applies the stored skew to local seconds. If setServerTime saw local 1000 and server
        // 990, the offset is 10, so at local 1005 this returns 995. Before any setServerTime the
        // offset is 0 and local time is returned.
        return System.currentTimeMillis() / 1000 - timeOffset;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        // A positive offset means the local clock runs ahead of the server.
        timeOffset = System.currentTimeMillis() / 1000 - serverTime;
    }


    /**
     * 加载设备配置
     */
    public void loadDeviceInfo() {

        // A valid session keeps the identifier already tied to the user; otherwise one is derived
        // from the device.
        if (UserInfo.getInstance().isSessionValid()) {
            deviceId = UserInfo.getInstance().deviceId;
        } else {
            deviceId = Utils.getDeviceId(OmiApplication.getInstance());
        }

        osId = "android";
        language = "zh_hans";
        versionName = getVersionName();

        String manufacturer = Build.BRAND;
        String deviceType = Build.MODEL;
        String platformVer = Build.VERSION.RELEASE;
        String amrName = Build.PRODUCT;
        String scale = Utils.getScreenW(OmiApplication.getInstance()) + "*" + Utils.getScreenH(OmiApplication.getInstance());
        // For example, a brand, product, model, release and a 1080 by 2340 screen give
        // "brand|product|model|release|1080*2340".
        userAgent = manufacturer + "|" + amrName + "|" + deviceType + "|" + platformVer + "|" + scale;

        // From API 17 the default agent comes from a static call; older versions must build a
        // WebView to read it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webUserAgent = android.webkit.WebSettings.getDefaultUserAgent(OmiApplication.getInstance());
        } else {
            webUserAgent = new android.webkit.WebView(OmiApplication.getInstance())
                    .getSettings().getUserAgentString();
        }
        // Every call appends two records to the model list (brand, then model) and one to the
        // brand list, so these lists grow with each load. The time field holds formatted seconds
        // and the timestamp holds milliseconds.
        List<PersonalInfo> mMobileBrandList = PersonalInfoCache.getInstance().getPersonalInfos(PersonalInfoCache.MODEL_KEY);
        PersonalInfo info = new PersonalInfo();
        info.time = DateUtils.formatTime("" + System.currentTimeMillis() / 1000, "yyyy年MM月dd日  HH:mm:ss");
        info.content = manufacturer;
        info.timestamp = "" + System.currentTimeMillis();

        mMobileBrandList.add(info);
        PersonalInfo info1 = new PersonalInfo();
        info1.time = DateUtils.formatTime("" + System.currentTimeMillis() / 1000, "yyyy年MM月dd日  HH:mm:ss");
        info1.content = deviceType;
        info1.timestamp = "" + System.currentTimeMillis();
        mMobileBrandList.add(info1);
        PersonalInfoCache.getInstance().savePersonalInfos(PersonalInfoCache.MODEL_KEY, mMobileBrandList);


        List<PersonalInfo> mDeviceBrandList = PersonalInfoCache.getInstance().getPersonalInfos(PersonalInfoCache.BRAND_KEY);
        PersonalInfo info2 = new PersonalInfo();
        info2.time = DateUtils.formatTime("" + System.currentTimeMillis() / 1000, "yyyy年MM月dd日  HH:mm:ss");
        info2.content = manufacturer;
        info2.timestamp = "" + System.currentTimeMillis();
        mDeviceBrandList.add(info2);
        PersonalInfoCache.getInstance().savePersonalInfos(PersonalInfoCache.BRAND_KEY, mDeviceBrandList);


        try {
            ApplicationInfo appInfo =
                    OmiApplication.getInstance().getPackageManager().getApplicationInfo(OmiApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            // Comes from manifest meta-data; if the package lookup fails, channel keeps its
            // previous value.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");//获取友盟渠道
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取服务器当前时间（秒数）
     */
    public long getServerTime() {
        // Returns the raw value last passed to setServerTime, or 0 if it was never called.
        return serverTime;
    }


}
