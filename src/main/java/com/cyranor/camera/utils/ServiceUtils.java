/*
 * Checks whether a service is running or an accessibility service is enabled, and opens the system
 * accessibility settings screen.
 */
package com.cyranor.camera.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

public class ServiceUtils {
    public static boolean isServiceRunning(Context context, String serviceName){
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 running services are examined. The match is on a substring of the class
        // name, so "Foo" also matches "a.b.FooService".
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(100);
        if (runningService.size()<0){
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().contains(serviceName)){
                return true;
            }
        }
        return false;
    }

    public static void openAccessibilitySettings(Context context) {
        Intent accessibleIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        context.startActivity(accessibleIntent);
    }

    /**
     * 辅助功能是否开启
     *
     * @param context 上下文
     * @param cls     辅助功能服务类
     * @return 是否开启
     */
    public static boolean isAccessibilityServiceEnabled(Context context, Class<?> cls) {
        // Builds "package/canonical class name": for example, package a.b and class a.b.Svc give
        // "a.b/a.b.Svc". It then looks for that string as a substring of the secure setting that
        // lists enabled services.
        String serviceName = context.getPackageName() + "/" + cls.getCanonicalName();
        String enabledServices = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        int enable = Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        // The master switch must equal 1. When it is unset it reads as 0, and the method returns
        // false without checking the list.
        if (enable == 1) {
            return !TextUtils.isEmpty(enabledServices) && enabledServices.contains(serviceName);
        } else {
            return false;
        }
    }
}
