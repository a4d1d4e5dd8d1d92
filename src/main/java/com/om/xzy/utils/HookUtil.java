package com.om.xzy.utils;

import android.content.Context;

/** Early start hooks: attachContext runs before the base context exists, initProvider right after. */
public class HookUtil {
    private static Context context;

    public static void attachContext() {
        context = null;
    }

    public static void initProvider(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
