/*
 * Opens DialogUpdateActivity with the "id" extra. isNewTask sets FLAG_ACTIVITY_NEW_TASK, which a
 * non-Activity Context needs to start it.
 */
package com.cyranor.camera.activity

import android.content.Context
import android.content.Intent

fun Context.startNewDialogueLinesEditActivity(id: Long = -1, isNewTask: Boolean = false) {
    val intent = Intent(this, DialogUpdateActivity::class.java)
    if (isNewTask) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    intent.putExtra("id", id)
    startActivity(intent)
}
