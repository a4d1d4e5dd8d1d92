/*
 * Opens VideoRemoveCutActivity from any Context, passing the video path and an integer time as
 * "videoPath" and "time".
 */
@file:JvmName("VideoRemoveCutLauncherKt")

package com.om.xzy.ui.activity.video

import android.content.Context
import android.content.Intent

fun Context.startVideoRemoveCutActivity(path: String, time: Int) {
    val intent = Intent(this, VideoRemoveCutActivity::class.java).apply {
        putExtra("videoPath", path)
        putExtra("time", time)
    }
    startActivity(intent)
}
