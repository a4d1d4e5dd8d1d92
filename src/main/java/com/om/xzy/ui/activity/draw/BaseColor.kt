/*
 * Converts an "r,g,b" string to a hex color and launches the background-color screen.
 */
package com.om.xzy.ui.activity.draw

import android.content.Context
import android.content.Intent

fun String.rgbStringToHex(): String {
    // For example, "255, 0, 16" gives "#FF0010". A non-number throws NumberFormatException, and
    // any count other than three throws IllegalArgumentException.
    return this.split(",")
        .map { it.trim().toInt() }
        .takeIf { it.size == 3 }
        ?.let { (r, g, b) -> "#%02X%02X%02X".format(r, g, b) }
        ?: throw IllegalArgumentException("格式必须为 r,g,b")
}

fun Context.startChangeBaseColorActivity(url: String = "",title: String = "证件照换底色"){
    val intent = Intent(this, IDCardPicBaseColorActivity::class.java)
    intent.putExtra("ADD_BG_URL",url)
    intent.putExtra("title",title)
    this.startActivity(intent)
}
