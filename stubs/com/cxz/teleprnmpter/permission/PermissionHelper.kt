// Stand-in for the teleprompter module's PermissionHelper: runtime, overlay and accessibility permission checks.
package com.cxz.teleprnmpter.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionHelper {

    class PermissionItem(val permission: String, val description: String)

    fun requestPermissions(
        activity: FragmentActivity,
        items: List<PermissionItem>,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        XXPermissions.with(activity).permission(*items.map { it.permission }.toTypedArray())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) onGranted() else onDenied()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    onDenied()
                }
            })
    }

    /** Without the overlay permission, opens its settings page and reports denied. */
    fun checkFloatPermission(activity: Context, onGranted: () -> Unit, onDenied: () -> Unit) {
        if (Settings.canDrawOverlays(activity)) {
            onGranted()
        } else {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            )
            onDenied()
        }
    }

    /** Granted when an accessibility service of this app is enabled; otherwise opens the settings and reports denied. */
    fun requestAccessibilityPermission(
        activity: Context,
        serviceClass: Class<*>,
        items: List<PermissionItem>,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        val enabled = Settings.Secure.getString(
            activity.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: ""
        if (enabled.contains(activity.packageName + "/")) {
            onGranted()
        } else {
            activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            onDenied()
        }
    }
}
