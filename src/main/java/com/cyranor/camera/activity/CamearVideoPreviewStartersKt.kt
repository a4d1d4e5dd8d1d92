/*
 * Starts CamearVideoPreviewActivity from an Activity, passing the given path under the "VideoPath"
 * extra key.
 */
@file:JvmName("CamearVideoPreviewStartersKt")

package com.cyranor.camera.activity

import android.app.Activity
import android.content.Intent

fun Activity.startCamearVideoPreviewActivity(path: String) {
    startActivity(Intent(this, CamearVideoPreviewActivity::class.java).apply {
        putExtra("VideoPath", path)
    })
}
