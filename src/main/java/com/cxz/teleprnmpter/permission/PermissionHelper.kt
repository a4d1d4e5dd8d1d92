package com.cxz.teleprnmpter.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.cyranor.camera.utils.ServiceUtils
import com.cyranor.camera.utils.showSystemToast

/** Runtime, overlay and accessibility permissions of the floating teleprompter. */
object PermissionHelper {
    const val REQUEST_PERMISSIONS = 1000
    const val REQUEST_OVERLAY = 1001

    class PermissionItem(val permission: String, val description: String)

    /** Granted: onGranted runs; otherwise the system asks (with the items' reasons shown) and onDenied runs. */
    fun requestPermissions(activity: Activity, items: List<PermissionItem>, onGranted: () -> Unit, onDenied: () -> Unit) {
        val missing = items.filter {
            ContextCompat.checkSelfPermission(activity, it.permission) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        showSystemToast(missing.joinToString("\n") { it.description })
        ActivityCompat.requestPermissions(activity, missing.map { it.permission }.toTypedArray(), REQUEST_PERMISSIONS)
        onDenied()
    }

    /** The overlay permission: granted runs onGranted, else opens its settings page (result under REQUEST_OVERLAY). */
    fun checkFloatPermission(activity: Activity, onGranted: () -> Unit, onDenied: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            onGranted()
            return
        }
        activity.startActivityForResult(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}")),
            REQUEST_OVERLAY
        )
        onDenied()
    }

    fun requestAccessibilityPermission(
        activity: Activity, cls: Class<*>, items: List<PermissionItem>, onGranted: () -> Unit, onDenied: () -> Unit
    ) {
        if (ServiceUtils.isAccessibilityServiceEnabled(activity, cls)) {
            onGranted()
            return
        }
        showSystemToast(items.joinToString("\n") { it.description })
        ServiceUtils.openAccessibilitySettings(activity)
        onDenied()
    }
}
