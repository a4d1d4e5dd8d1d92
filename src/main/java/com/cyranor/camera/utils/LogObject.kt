package com.cyranor.camera.utils

import android.util.Log

/** Debug log tagged with the caller's class. */
fun logObject(any: Any?, msg: Any?) {
    Log.d(any?.javaClass?.simpleName ?: "null", msg.toString())
}

fun logObject(msg: Any?) {
    Log.d("logObject", msg.toString())
}
