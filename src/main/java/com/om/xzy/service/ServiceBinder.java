/*
 * Handle that onBind returns. Its package-private constructor is used only by the service, and it
 * forwards progress updates to the service's package-private updateNotification.
 */
package com.om.xzy.service;

import android.os.Binder;

/**
 * 绑定 MyForegroundService 后拿到的句柄，用来更新前台通知的进度
 */
public class ServiceBinder extends Binder {
    private final MyForegroundService service;

    ServiceBinder(MyForegroundService service) {
        this.service = service;
    }

    public void updateNotification(String text, int progress) {
        service.updateNotification(text, progress);
    }
}
