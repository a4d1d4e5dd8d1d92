/*
 * Becomes a foreground service in onCreate, posting one low-importance progress notification under
 * a fixed id. Bound clients receive a ServiceBinder and call updateNotification to change that
 * notification's text and bar. Every update reuses NOTIFICATION_ID, so each call replaces the
 * single notification instead of adding another.
 */
package com.om.xzy.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.om.app.R;

/**
 * 作品生成时的前台服务：显示一条带进度的通知
 */
public class MyForegroundService extends Service {
    private static final String CHANNEL_ID = "work_progress";
    private static final int NOTIFICATION_ID = 1001;
    private final ServiceBinder binder = new ServiceBinder(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26. On those versions the channel must exist
        // before startForeground posts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "作品生成", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(NOTIFICATION_ID, build("作品正在生成中", 0));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    void updateNotification(String text, int progress) {
        // Appends the percentage to the text; for example, text "making " and progress 40 show
        // "making 40%". The bar's maximum is fixed at 100.
        getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, build(text + progress + "%", progress));
    }

    private Notification build(String text, int progress) {
        // setOnlyAlertOnce keeps repeated progress updates from sounding or vibrating again.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setProgress(100, progress, false)
                .setOnlyAlertOnce(true)
                .build();
    }
}
