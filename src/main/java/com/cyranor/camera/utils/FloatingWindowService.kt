package com.cyranor.camera.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.cyranor.camera.event.FloatWindow
import evmera.data.local.db.DialogDatabaseHelper
import org.greenrobot.eventbus.EventBus

/** Keeps the floating teleprompter window (FloatingWindowManager) on screen with the script of extra "id". */
class FloatingWindowService : Service() {

    private var manager: FloatingWindowManager? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startInForeground()
        val id = intent?.getLongExtra("id", -1L) ?: -1L
        val m = manager ?: FloatingWindowManager(this).also {
            it.setService(this)
            manager = it
        }
        m.createFloatingWindow()
        m.setContent(DialogDatabaseHelper.getInstance().getDialogById(id)?.content ?: "", id)
        EventBus.getDefault().post(FloatWindow(false))
        return START_NOT_STICKY
    }

    private fun startInForeground() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val nm = getSystemService(NotificationManager::class.java)
        nm?.createNotificationChannel(NotificationChannel(CHANNEL, "悬浮提词", NotificationManager.IMPORTANCE_LOW))
        val n = Notification.Builder(this, CHANNEL)
            .setContentTitle("悬浮提词运行中")
            .setSmallIcon(applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .build()
        startForeground(NOTIFICATION_ID, n)
    }

    override fun onDestroy() {
        manager?.removeFloatingWindow()
        manager = null
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL = "floating_window"
        private const val NOTIFICATION_ID = 1101
    }
}
