/*
 * Starts TelePlantActivity from any Context, passing the given id as the "id" extra.
 */
@file:JvmName("TelePlantStartersKt")

package com.cyranor.camera.activity

import android.content.Context
import android.content.Intent

fun Context.startTelePlantActivity(id: Long) {
    startActivity(Intent(this, TelePlantActivity::class.java).apply {
        putExtra("id", id)
    })
}
