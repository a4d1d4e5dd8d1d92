/*
 * Starts FloatingWindowActivity from an Activity, passing the given id under the "id" extra key.
 */
@file:JvmName("FloatingWindowStartersKt")

package com.cyranor.camera.activity

import android.app.Activity
import android.content.Intent

fun Activity.startFloatingWindowActivity(id: Long) {
    startActivity(Intent(this, FloatingWindowActivity::class.java).apply {
        putExtra("id", id)
    })
}
