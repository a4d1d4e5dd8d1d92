/*
 * Opens the picture-size screen from any Context, with no extras.
 */
package com.om.xzy.ui.activity.draw

import android.content.Context
import android.content.Intent

fun Context.startChangePicSizeActivity(){
    this.startActivity(Intent(this, IDCardPicSizeActivity::class.java))
}
