/*
 * Opens PhotoSingingActivity from an activity, passing the child type id, list id and name under
 * the keys "childtypeid", "LIST_ID" and "name", each defaulting to empty.
 */
@file:JvmName("PhotoSingingLauncherKt")

package com.om.xzy.ui.activity.video

import android.app.Activity
import android.content.Intent

fun startPhotoSingingActivity(activity: Activity, childTypeId: String = "", id: String = "", name: String = "") {
    val intent = Intent(activity, PhotoSingingActivity::class.java).apply {
        putExtra("childtypeid", childTypeId)
        putExtra("LIST_ID", id)
        putExtra("name", name)
    }
    activity.startActivity(intent)
}
