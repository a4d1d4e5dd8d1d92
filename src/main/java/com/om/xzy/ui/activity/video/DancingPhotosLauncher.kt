package com.om.xzy.ui.activity.video

import android.app.Activity
import android.content.Intent

/**
 * 跳转到舞动照片（DancingPhotosActivity）
 * @param childTypeId 二级分类ID
 * @param id 列表ID
 * @param name 名称
 */
fun Activity.startDancingPhotosActivity(childTypeId: String = "", id: String = "", name: String = "") {
    val intent = Intent(this, DancingPhotosActivity::class.java)
    // Keys mix case (childtypeid, LIST_ID, name); empty defaults are still put, so all three
    // extras are always present.
    intent.putExtra("childtypeid", childTypeId)
    intent.putExtra("LIST_ID", id)
    intent.putExtra("name", name)
    startActivity(intent)
}
