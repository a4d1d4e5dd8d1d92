/*
 * Acts as the Application: it sets up basic services on process start and starts network,
 * analytics, tracking and ad-conversion code once initSdks is called. onCreate stores the instance
 * and context, records the screen size, starts toast and log helpers, registers this object for
 * activity lifecycle callbacks and sets up the player. initSdks runs initComponents, which opens
 * the database, builds the HTTP client and calls initBaseConfig. initBaseConfig fills a shared
 * config from DeviceInfo and requests the OAID asynchronously; its callback stores the id and
 * starts the tracker and the conversion SDK. The lifecycle callbacks keep an activity stack, a
 * started-activity count and a background timeout timer.
 */
package com.om.app;

import android.app.Activity;
import android.app.Application;

import com.cyranor.camera.utils.APP;
import android.content.Context;
import android.content.Intent;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.gravity.android.oaid.OaidHelper;

import com.hjq.toast.ToastUtils;
import com.mingyang.common.CommonManager;
import com.mingyang.common.bean.BaseConfig;
import com.mingyang.common.util.StrUtils;
import com.om.baseutils.text.DateUtils;
import com.om.baseutils.text.Md5Utils;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.db.UserInfo;
import com.om.xzy.db.AppDatabase;
import com.om.xzy.tts.AnchorManager;
import com.om.xzy.manager.bean.PersonalInfo;
import com.app.manager.RemoteConfigManager;
import com.app.manager.MediaPlayerManager;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.ui.activity.SplashActivity;
import com.om.xzy.ui.activity.personal.PersonalInfoCache;
import com.om.xzy.utils.AdUtils;
import com.om.xzy.utils.CommonConfig;
import com.om.xzy.utils.GravityEngineHelper;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.HookUtil;
import com.om.xzy.utils.StartupTiming;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.snowplowanalytics.snowplow.Snowplow;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.Param;

import com.socks.library.KLog;

import java.io.File;
import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSize;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class OmiApplication extends APP implements Application.ActivityLifecycleCallbacks, HandlerHelper {

    /**
     * Set in onCreate; null before that.
     */
    public static Context appContext;
    /**
     * Filled by saveOaidRecord from the OAID, or set directly through setDisplayOaid.
     */
    private static String displayOaid;
    public static int screenWidth, screenHeight;
    private static OmiApplication instance;
    /**
     * Written only by the OAID callback in initBaseConfig, so it is null until that callback
     * fires.
     */
    private static String oaid;

    /**
     * An activity is added the first time it starts and removed when it is destroyed.
     */
    private Stack<Activity> activityStack = new Stack<>();
    public static Activity currentActivity;

    /**
     * Consumed by the next onActivityStarted, which reloads remote config and clears the flag.
     */
    private boolean refreshAdPending = false; // For remote config
    /**
     * Set true by the timeout task on the timer thread; reset to false whenever the countdown is
     * scheduled.
     */
    private boolean inBackground = false;
    /**
     * Incremented on each start and decremented on each stop, so zero means no activity is
     * visible.
     */
    private int startedActivityCount = 0; // Keep track of the number of started activities
    /**
     * A cancelled Timer cannot schedule again, so onActivityStarted cancels and nulls it and
     * onActivityStopped creates a new one.
     */
    private Timer backgroundTimer = new Timer();

    public static String getGravityClientId(){
        return GravityEngineHelper.getInstance(true).getGravityEngineSDK().getCurrentClientId();
    }


    /**
     * 保存OAID
     */
    private void saveOaidRecord(){
        // Appends a time-stamped OAID record to the cache list, then derives the display form. For
        // example, a 64-character id is shown as its MD5 hash, while a 36-character id is shown
        // unchanged; an empty id leaves displayOaid untouched.
        List<PersonalInfo> mOaidList = PersonalInfoCache.getInstance().getPersonalInfos(PersonalInfoCache.OAID_ALT_KEY);
        PersonalInfo info4 = new PersonalInfo();
        info4.time =  DateUtils.formatTime("" + System.currentTimeMillis() / 1000, "yyyy年MM月dd日  HH:mm:ss");
        info4.content = oaid;
        info4.timestamp = "" + System.currentTimeMillis();
        mOaidList.add(info4);
        PersonalInfoCache.getInstance().savePersonalInfos(PersonalInfoCache.OAID_ALT_KEY, mOaidList);
        if (!StringUtil.isEmpty(oaid)){
            if (oaid.length()>50){
                displayOaid = Md5Utils.md5(oaid);
            }else {
                displayOaid = oaid;
            }
        }
    }

    /**
     * Bounds how many times initConvertSdk reschedules itself while the Android ID is still empty.
     */
    int initRetryCount=0;
    private void initHttpCache() {
        // Builds the global HTTP client with a 512000-byte disk cache that is read only when the
        // network request fails. The assembly hook adds the shared "base" parameters to every
        // request.
        RxHttpPlugins.init(ApiConfig.createClient())
                .setDebug(false, true, 2)
                //设置本地缓存
                .setCache(new File(CommonConfig.getCachePath()),512000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                //为每个请求添加公共参数
                .setOnParamAssembly(new rxhttp.wrapper.callback.Consumer<Param<?>>() {
                    @Override
                    public void accept(Param<?> param) {
                        param.add("base", ApiConfig.getBaseParams());
                    }
                });

    }

    /**
     * On API 30 and above, returns the package that initiated the install; older versions use the
     * legacy installer lookup. Any exception returns its message text instead of a package name.
     */
    public static String getInstallerPackageName() {
        try {
            PackageManager packageManager = OmiApplication.getInstance().getPackageManager();
            String packageName = OmiApplication.getInstance().getPackageName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                final InstallSourceInfo sourceInfo = packageManager.getInstallSourceInfo(packageName);
                return sourceInfo.getInitiatingPackageName(); //返回发起(安装）此程序的包名
            } else {
                return packageManager.getInstallerPackageName(packageName);
            }
        } catch (Exception x) {
            return x.getMessage();
        }
    }

    /**
     * While the Android ID is empty, retries once a second; after ten retries (counter 0 to 10) it
     * goes on with the empty value. The rest runs on the handler: it copies user, session and
     * Android ID into the shared config, adds the MD5 only for a non-empty ID, and stores the
     * config as JSON in the tracker's app id. It then starts the conversion SDK.
     */
    private void initConvertSdk(){
        //抖音推广sdk
        KLog.d("initAppConvert" + Thread.currentThread().getName());
        String androidId = Utils.getAndroidId();
        if (StrUtils.isEmpty(androidId)&&initRetryCount<10) {
            initRetryCount++;
            postDelayed(this::initConvertSdk, 1000);
            return;
        }
        post(() -> {
            try {
                CommonManager.getInstance().getConfig().setUserid(UserInfo.userId);
                CommonManager.getInstance().getConfig().setSid(UserInfo.sessionId);
                CommonManager.getInstance().getConfig().setAndroidid(androidId);
                if (StrUtils.isNotEmpty(androidId)) {
                    CommonManager.getInstance().getConfig().setAndroididmd5(Md5Utils.md5(androidId));
                }

                if (Snowplow.getTracker("appTracker")!=null){
                    Snowplow.getTracker("appTracker").setAppId(GsonUtils.beanToJson(CommonManager.getInstance().getConfig()));
                }else {
                    KLog.e("Snowplow.getTracker(AppConfig.APP_TRACKER) is null");
                }

                //重新初始化GravitySDK
                GravityEngineHelper.initDeviceIdId(androidId);

            } catch (Exception e) {
                // A failure in the steps above is rethrown unchecked, so the conversion SDK setup
                // below is not reached.
                throw new RuntimeException(e);
            }
            com.bytedance.ads.convert.config.BDConvertConfig mConfig = new com.bytedance.ads.convert.config.BDConvertConfig();
            mConfig.setEnableLog(true);
            mConfig.setEnableImei(false);
            mConfig.setEnableOaid(true);
            mConfig.setEnableAndroidId(true);

            // Reads the static oaid each time it is invoked, while the Android ID callback returns
            // the value captured when this runnable was posted.
            mConfig.setCustomOaidCallback(() -> {
                KLog.d("setCustomOaidCallback oaid = " + oaid);
                return oaid;
            }); //设置全局Oaid获取回调
            mConfig.setCustomAndroidIdCallback(() -> {
                KLog.d("setCustomAndroidIDCallback Utils.getAndroidId() = " + androidId);
                return androidId;
            });//设置全局AndroidId获取回调
            com.bytedance.ads.convert.BDConvert.INSTANCE.init(getInstance(), mConfig);
        });
    }


    /**
     * Overrides the value that saveOaidRecord derives.
     */
    public static void setDisplayOaid(String oaid){
        OmiApplication.displayOaid = oaid;
    }

    /**
     * Initializes the media player manager and selects the Exo-based player for video playback.
     */
    private void initPlayer(){
        MediaPlayerManager.getDefault().init(this, getPackageName());
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        GSYVideoType.setRenderType(2);
    }

    public static String getDisplayOaid() {
        return displayOaid;
    }

    public static String getOaid() {
        return oaid;
    }

    /**
     * Normally returns the object stored in onCreate. Called before that, it constructs a new
     * object that the framework never attached to a context.
     */
    public static OmiApplication getInstance() {
        if (instance == null) {
            instance = new OmiApplication();
        }
        return instance;
    }

    /**
     * loadDeviceInfo must run before the DeviceInfo fields are read below, or they would still be
     * null. The track id is looked up only while lastSelectedFile is empty, and a lookup failure
     * is only logged. The two Android ID values are set on the config object after the manager is
     * initialized.
     */
    public void initBaseConfig() {
        HookUtil.initProvider(this);
        AutoSize.checkAndInit(this);

        DeviceInfo.getInstance().loadDeviceInfo();
        BaseConfig config = new BaseConfig();
        config.setSha1(DeviceInfo.appSha1);
        config.setDf(AppConstants.channel);

        config.setUserid(UserInfo.userId);
        config.setSid(UserInfo.sessionId);
        config.setDeviceid(DeviceInfo.getInstance().deviceId);
        config.setOsid(DeviceInfo.getInstance().osId);
        config.setLg(DeviceInfo.getInstance().language);
        config.setVersion(DeviceInfo.getInstance().versionName);
        config.setUa(DeviceInfo.getInstance().userAgent);
        config.setAp("wifi");
        config.setAppid("aifish");
        config.setUag(DeviceInfo.getInstance().webUserAgent);
        config.setImei("");
        config.setIp("");
        config.setIdfa("");
        config.setDebug(false);
        try {
            if (StringUtil.isEmpty(AppConstants.lastSelectedFile)){
                AppConstants.lastSelectedFile = AdUtils.getTrackId(OmiApplication.getInstance(), "com.orhanobut.hawk");
            }

            config.setTrackId(AppConstants.lastSelectedFile);
        } catch (Exception e) {
            KLog.d(e.getMessage());
        }
        config.setAdUrl(RemoteConfigManager.getInstance().getAdUrl());

        CommonManager.getInstance().init("aifish", config);

        // Runs asynchronously after initBaseConfig returns. The record is saved only for a
        // non-empty id, but the conversion SDK, the tracker and the OAID helper are started even
        // when the id is empty.
        CommonManager.getInstance().fetchOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String id) {
                oaid = id;
                AppConstants.currentFileName = OmiApplication.getOaid();
                KLog.d("oaid:: " + id);
                //重新获取OAID各渠道需重新设置
                if (!StrUtils.isEmpty(oaid)) {
                    OmiApplication.this.saveOaidRecord();
                }
                initConvertSdk(); //初始化聚合上报
                //Snowplow SE.init
                CommonManager.getInstance().initTracker("appTracker",false);
                OaidHelper.setOaid(appContext, OmiApplication.getOaid());
            }
        });
        config.setAndroidid(Utils.getAndroidId());
        config.setAndroididmd5(Md5Utils.md5(Utils.getAndroidId()));
    }

    /**
     * Unregisters first so that the lifecycle callbacks stop updating the stack and counters
     * during teardown. It then clears all activities, launches the splash screen in a new task and
     * kills the process; exceptions are only printed.
     */
    public void restartApp() {
        try {
            this.unregisterActivityLifecycleCallbacks(this);
            finishAllActivities();
            Intent i = new Intent(this, SplashActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            Process.killProcess(Process.myPid());
            System.exit(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setRefreshAdPending(boolean refreshAdPending) {
        this.refreshAdPending = refreshAdPending;
    }

    /**
     * Finishes each tracked activity together with its task affinity, then empties the stack;
     * destroy callbacks that arrive later find nothing to remove.
     */
    public void finishAllActivities() {
        if (activityStack != null && activityStack.size() > 0) {
            for (Activity activity : activityStack) {
                activity.finishAffinity(); // Clear all activities in the task of this activity
                activity.finish(); // Finish the activity
            }
        }
        activityStack.clear();
    }
    /**
     * Runs on the timer's own thread once the delay passes with no activity started.
     */
    class BackgroundTimeoutTask extends TimerTask {
        @Override
        public void run() {
            inBackground = true;
        }
    }

    /**
     * HookUtil.attachContext runs before the base context is attached; exceptions are printed so
     * that attachment still goes ahead.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Initialize HookUtil before calling super.attachBaseContext(base)
        try {
            HookUtil.attachContext();
        } catch (Exception e) {
            // Handle any exceptions during initialization
            e.printStackTrace();
        }

        // Call super.attachBaseContext(base) to complete the attachment
        super.attachBaseContext(base);
    }


    /**
     * Returns the OAID held in the shared config, or "-1" if reading it throws.
     */
    public String getSdkOaid() {
        try {
            return CommonManager.getInstance().getConfig().getOaid();
        } catch (Exception e) {
            KLog.d(e.getMessage());
        }
        return "-1";
    }


    /**
     * Starts the SDKs and local services; called once the user has agreed to the privacy policy.
     */
    public void initSdks() {
        initComponents();
    }

    public static void setDeviceId(String deviceId) {
        DeviceInfo.getInstance().deviceId = deviceId;
    }

    /**
     * initBaseConfig needs the database and HTTP client set up first. If the shared config is
     * still null afterwards, or if the engine setup throws, the app restarts.
     */
    public void initComponents(){
        // 在这里初始化数据
        AppDatabase.init(this);//初始化DB
        initHttpCache();
        Utils.setRefreshHeaderAndFooter();
        Utils.UMInit(appContext);//umeng
        initBaseConfig();
        try {
            if (CommonManager.getInstance().getConfig()==null){
                restartApp();
            }

            GravityEngineHelper.getInstance(true); //初始化重力引擎
        } catch (Exception e) {
            restartApp();
        }
        AnchorManager.instance().load(this);
    }

    /**
     * True while at least one activity is between start and stop.
     */
    public boolean isForeground() {
        return startedActivityCount > 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Starting any activity cancels a pending background timeout. currentActivity is left null
     * while the splash screen, matched by simple class name, is in front.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // An activity is pushed on its first start only and removed on destroy.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
        startedActivityCount++;
        if (backgroundTimer != null) {
            backgroundTimer.cancel();
            backgroundTimer = null;
        }
        if (!activity.getClass().getSimpleName().equals(SplashActivity.class.getSimpleName())){
            currentActivity = activity;
        }else {
            currentActivity = null;
        }

        // Reload remote config if requested
        if (refreshAdPending) {
            RemoteConfigManager.getInstance(getApplicationContext()).init();
            refreshAdPending = false;
        }


    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When the count reaches zero, a timeout is scheduled with the remote splash-ad refresh
        // time as its delay in milliseconds. inBackground becomes true only if no activity starts
        // before the timeout fires.
        startedActivityCount--;
        if (startedActivityCount == 0) {
            // Start countdown timer for background timeout
            if (backgroundTimer == null) {
                backgroundTimer = new Timer();
            }
            backgroundTimer.schedule(new BackgroundTimeoutTask(), RemoteConfigManager.getInstance(this).getSplashAdRefreshTime());
            inBackground = false; // Set the flag to false initially
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onCreate() {
        // The instance and context must be stored before the helpers below can reach them through
        // getInstance or appContext.
        super.onCreate();
        // 记录Application.onCreate时间
        StartupTiming.markAppOnCreate();
        instance = this;

        appContext = this;
        //获取屏幕信息
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        OmiApplication.screenWidth = dm.widthPixels;
        OmiApplication.screenHeight = dm.heightPixels;
        //初始化第三方库
        ToastUtils.init(this);
        ToastUtils.setDebugMode(false);

        KLog.init(false, "KLog");
        // Reads the channel into AppConstants here; initBaseConfig later copies it into the
        // request config.
        AppConstants.channel = Utils.getAppChannel();
        this.registerActivityLifecycleCallbacks(this);

        // Only pre-initializes analytics; full initialization waits for initComponents.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", Utils.getAppChannel());

        initPlayer();
    }
}
