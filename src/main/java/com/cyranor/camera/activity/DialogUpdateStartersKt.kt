/*
 * Opens DialogUpdateActivity with the given id as the "id" extra, which defaults to -1.
 */
@file:JvmName("DialogUpdateStartersKt")

package com.cyranor.camera.activity

import android.content.Context
import android.content.Intent

fun Context.startDialogUpdateActivity(id: Long = -1) {
    val intent = Intent(this, DialogUpdateActivity::class.java)
    intent.putExtra("id", id)
    startActivity(intent)
}
