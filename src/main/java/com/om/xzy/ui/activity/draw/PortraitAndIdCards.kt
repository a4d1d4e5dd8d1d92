/*
 * Launches the portrait activity from any Context, storing the type under the activity's TYPE_KEY
 * so initPage reads it back.
 */
package com.om.xzy.ui.activity.draw

import android.content.Context
import android.content.Intent

fun Context.startPortraitAndIDCardsActivity(type: Int){
    val intent = Intent(this@startPortraitAndIDCardsActivity, PortraitAndIDCardsActivity::class.java)
    intent.putExtra(PortraitAndIDCardsActivity.TYPE_KEY,type)
    this@startPortraitAndIDCardsActivity.startActivity(intent)
}
