/*
 * Gives the process one shared Application object and runs app startup. onCreate registers two
 * ARouter route groups, calls ARouter.init and AppInitializer, and stores itself in the static
 * instance. getInstance returns that instance, and if it is still null it asks ActivityThread for
 * the running Application through reflection. A map of weak Context references, keyed by identity
 * hash, lets callers find a Context they cached earlier without keeping it alive.
 * getGlobalCacheDir names a shared cache folder.
 */
package com.cyranor.camera.utils;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.om.xzy.ui.activity.mine.ChargeActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class APP extends Application {
    public static final String USER_ID = "USER_ID";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built reference
     * to other threads.
     */
    private static volatile APP instance;

    // 缓存管理
    private final Map<String, WeakReference<Context>> contextCache = new ConcurrentHashMap<>();

    /**
     * Calls the static ActivityThread.currentActivityThread() and then getApplication() on its
     * result. Any failure, including a ClassCastException when the Application is not an APP, is
     * rethrown as RuntimeException. A null Application passes the cast and is returned as null.
     */
    private static APP currentApplication() {
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = clazz.getMethod("currentActivityThread");
            Object currentActivityThreadObj = currentActivityThreadMethod.invoke((Object)null);
            Method getApplicationMethod = clazz.getMethod("getApplication");
            Object application = getApplicationMethod.invoke(currentActivityThreadObj);
            return (APP)application;
        } catch (Exception e) {
            throw new RuntimeException("Failed to get application instance", e);
        }
    }

    public static APP getInstance() {
        if (instance == null) {
            synchronized(APP.class) {
                if (instance == null) {
                    instance = currentApplication();
                }
            }
        }
        return instance;
    }

    // 安全地获取缓存的 Context
    public Context getCachedContext(String key) {
        WeakReference<Context> ref = contextCache.get(key);
        if (ref != null) {
            Context context = ref.get();
            if (context != null) {
                return context;
            }
            contextCache.remove(key); // 清理无效的弱引用
        }
        return null;
    }

    // 缓存 Context
    public void cacheContext(Context context) {
        // Example: identity hash 0x1a2b3c gives key "1a2b3c". Caching the same Context again
        // replaces its entry, and two objects with equal identity hashes overwrite each other.
        String key = Integer.toHexString(System.identityHashCode(context));
        contextCache.put(key, new WeakReference<>(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before route registration and the init calls, so getInstance called during them
        // returns this object without using the reflective path.
        instance = this;
        // 路由表（无注册插件时）：ARouter 自带的服务组，与 App 的充值页 /app/ChargeActivity
        try {
            // addRouteGroupDynamic can throw ReflectiveOperationException, which is wrapped in
            // IllegalStateException so that startup fails. Both groups are added before
            // ARouter.init runs.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("app", atlas -> atlas.put("/app/ChargeActivity",
                    RouteMeta.build(RouteType.ACTIVITY, ChargeActivity.class, "/app/ChargeActivity", "app", -1, Integer.MIN_VALUE)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(APP.this);
        AppInitializer.INSTANCE.init(APP.this);
        instance = this;
    }

    // 优先使用外部缓存目录，不可用时退回内部缓存目录
    public File getGlobalCacheDir() {
        File externalCacheDir = getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available. The File
        // returned below is only a path, and the directory is not created here.
        File baseDir = externalCacheDir == null ? getCacheDir() : externalCacheDir;
        return new File(baseDir, "global_cache");
    }
}
