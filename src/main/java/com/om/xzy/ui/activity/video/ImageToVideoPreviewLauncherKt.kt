/*
 * Adds a Context extension that opens ImageToVideoPreviewActivity with no extras.
 */
package com.om.xzy.ui.activity.video

import android.content.Context
import android.content.Intent

fun Context.startImageToVideoPreviewActivity() {
    val intent = Intent(this, ImageToVideoPreviewActivity::class.java)
    startActivity(intent)
}
